package jp.quadevex.bravovex.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * ファイルリソース ユーティリティ
 */
public final class FileResourceUtil {

    /**
     * Private constructor.
     */
    private FileResourceUtil() {

    }

    // PUBLIC_METHOD

    /**
     * ストリーム、リーダー等のリソースを閉じる。
     * <ul>
     *  <li>nullの場合は何もしない。</li>
     *  <li>閉じる際の入出力エラーは無視する。</li>
     * </ul>
     * 
     * @param closeable 対象リソース
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // 閉じる際のエラーは無視
        }
    }
}
