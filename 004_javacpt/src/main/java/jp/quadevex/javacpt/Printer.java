package jp.quadevex.javacpt;

import java.util.logging.Logger;

/**
 * 処理メッセージ表示。
 *
 */
public interface Printer {
    /** 情報 */
    void infoPrint(String message);
    /** エラー */
    void errorPrint(String message);
    /** Logger を取得する */
    public Logger getLogger();
    /** Logger を設定する */
    public void setLogger(Logger logger);
}
