package jp.quadevex.javacpt;

import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 * 比較用性能測定テスト
 *
 */
public interface ComparativePerformanceTest {

    /**
     * 比較用テストのメイン処理
     * 指定したメソッドの処理時間の平均を求める
     * 処理時間のミリ秒の値を返す
     *
     * @param repeatCount 繰り返し回数
     * @param target メソッドの実行対象
     * @param methodToTest テスト対象のメソッド
     * @param args テスト対象のメソッドの引数。対象が static の場合は target の
     *        値が null なので、何か値を渡しておかないと無視される。シーケンスの
     *        要素を個々の引数として渡す。
     * @return 処理時間のミリ秒の値
     */
    public long execute(
            int repeatCount,
            Object target,
            Method methodToTest,
            Object... args);

    /**
     * 設定済みの繰り返し回数と実行対象で比較用テストを実施する。
     *
     * @param method テスト対象のメソッド
     * @param methodParams テスト対象のメソッドの引数
     * @return 処理時間のミリ秒の値
     */
    long execute(
        Method method,
        Object ... methodParams
    );

    /**
     * 繰り返しの step 毎の結果を返す。
     *
     * @return ms の単位で比較した速い方の処理時間の隔たりの速いほうの
     *          処理時間に対する率
     */
    public long getResult();

    /**
     * 比較用テストのステップ毎の結果の表示。
     */
    public void printResult();

    /**
     * 処理開始時間を記録。
     */
    public void recordTestStart();

    /**
     * 処理終了時間を記録。
     */
    public void recordTestEnd();

    /**
     * 処理を繰り返す。
     * @param repeatCount 繰り返し回数
     * @param target メソッドの実行対象
     * @param methodToTest テスト対象のメソッド
     * @param args テスト対象のメソッドの引数。対象が static の場合は target の
     *              値が null なので、何か値を渡しておかないと無視される。
     */
    public void repeat(
            int repeatCount,
            Object target,
            Method methodToTest,
            Object... args);

    /**
     * 比較用テストの処理時間比較の値をスクリーンに表示するかどうか
     *
     * @param flag スクリーンに表示する場合は true
     */
    public void setPrintResultFlag(boolean flag);

    /**
     * エラーメッセージを表示する。
     * @param message メッセージ
     */
    void errorPrint(String message);

    /**
     * Logger を取得する
     * @return Logger
     */
    public Logger getLogger();

    /**
     * Logger を設定する
     * @param logger Logger
     */
    public void setLogger(Logger logger);

    int getExecuteTimes();

    void setExecuteTimes(int executeTimes);

    Object getTargetInstance();

    void setTargetInstance(Object instance);

    String getTestName();

    void setTestName(String testName);
}
