package jp.quadevex.bravovex;

import java.io.IOException;
import java.util.List;

/**
 * 汎用Writer
 *
 */
public interface SimpleFileWriter {

    /**
     * ファイル出力処理を実施する。
     * <ul>
     *  <li>各行の間には、ローカル環境の改行が挿入される。システムプロパティに依存する。</li>
     *  <li>最終行のデータを出力した際にも、ローカル環境の改行が挿入される。</li>
     *  <li>1行文も挿入するデータが無い場合、ファイル自体が生まれない。ファイルが存在する場合は"0 Byte"のファイルとなる</li>
     * </ul>
     * 
     * @param lines 改行単位で出力するデータリスト
     * @throws IOException 入出力エラーが発生した場合
     */
    public void write(String[] lines) throws IOException;

    /**
     * ファイル出力処理を実施する。
     * <ul>
     *  <li>各行の間には、ローカル環境の改行が挿入される。システムプロパティに依存する。</li>
     *  <li>最終行のデータを出力した際にも、ローカル環境の改行が挿入される。</li>
     *  <li>1行文も挿入するデータが無い場合、ファイル自体が生まれない。ファイルが存在する場合は"0 Byte"のファイルとなる</li>
     * </ul>
     * 
     * @param lines 改行単位で出力するデータリスト
     * @throws IOException 入出力エラーが発生した場合
     */
    public void write(List<String> lines) throws IOException;

    /**
     * ファイル出力処理を実施する。
     * <ul>
     *  <li>各行の間には、ローカル環境の改行が挿入される。システムプロパティに依存する。</li>
     *  <li>最終行である為、文字列末尾には改行コードが付与される。</li>
     *  <li>1行文も挿入するデータが無い場合、ファイル自体が生まれない。ファイルが存在する場合は"0 Byte"のファイルとなる</li>
     * </ul>
     * 
     * @param text 対象文字列
     * @throws IOException 入出力エラーが発生した場合
     */
    public void write(String text) throws IOException;

    /**
     * バイナリファイルを出力する。
     * 
     * <ul>
     *  <li>各キャラクター間の改行に伴うエンコーディングを実施しない。</li>
     *  <li>バイナリファイルのコピーを主な目的とした最上位メソッドである為、
     *  write(String[] lines)と異なり改行文は付与せず、バイト列をそのまま出力する。
     *  </li>
     * </ul>
     * 
     * @param bytes 対象データ
     * @throws IOException 例外処理
     */
    public void write(byte[] bytes) throws IOException;

    /**
     * 出力対象とするファイルへのパス
     * @return ファイルへのパス
     */
    public String getFile();

    /**
     * 出力対象とするファイルへのパス設定
     * @param file ファイルへのパス
     */
    public void setFile(String file);

    /**
     * <p>改行する際の改行コードを指定する。デフォルトでは、SimpleUtil#getLineBreakを介して取得したOS指定のものを使用。</p>
     * <p>本メソッドを使用することで、restructuredTextのような特定のフォーマットを出力する際は、
     * OSによって異なる改行コードによるデグレを避けることができる</p>
     * @return 改行コード
     */
    public String getLineBreak();

    /**
     * 改行コード設定
     * <p>改行する際の改行コードを指定する。デフォルトでは、SimpleUtil#getLineBreakを介して取得したOS指定のものを使用。</p>
     * <p>本メソッドを使用することで、restructuredTextのような特定のフォーマットを出力する際は、
     * OSによって異なる改行コードによるデグレを避けることができる</p>
     * @param lineBreak 改行コード
     */
    public void setLineBreak(String lineBreak);

    /**
     * ファイル出力時に使用する文字コード
     * @return 文字コード
     */
    public String getEncoding();

    /**
     * ファイル出力時に使用する文字コード設定
     * @param encoding  文字コード
     */
    public void setEncoding(String encoding);

}
