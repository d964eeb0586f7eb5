package jp.quadevex.bravovex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 汎用 File Reader
 *
 */
public interface SimpleFileReader {

    /**
     * 渡されたInputStreamの内容からCharSetを取得する
     * 
     * @param stream 検査する対象
     * @return CharSetの文字列
     * @throws IOException 処理実行時にIO例外が発生した場合
     */
    public abstract String getDetectedEncoding(InputStream stream) throws IOException;

    /**
     * インプットストリームを取得
     * 
     * @param filename ファイル名
     * @return InputStream
     * @throws FileNotFoundException ファイル未検知時
     */
    public InputStream getInputStreamFromResourceOrFileSystem(String filename) throws FileNotFoundException;

    /**
     * キャラクターとしてのファイルを読み込む
     * 
     * @param filename ファイル名。クラスパス下或いはファイルシステムからの参照となる
     * @return 対象ファイルのキャラクター文字
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public char[] read2CharArray(String filename) throws IOException;

    /**
     * キャラクターとしてのファイルを読み込む
     * 
     * @param file ファイルオブジェクト。
     * @return 対象ファイルのキャラクター文字
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public char[] read2CharArray(File file) throws IOException;

    /**
     * バイナリとしてのファイルを読み込む
     * 
     * @param filename ファイル名。クラスパス下或いはファイルシステムからの参照となる
     * @return 対象ファイルの内容をMS932に変換したバイト列
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public byte[] read2ByteArray(String filename) throws IOException;

    /**
     * バイナリとしてのファイルを読み込む
     * 
     * @param file ファイルオブジェクト。
     * @return 対象ファイルの内容をMS932に変換したバイト列
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public byte[] read2ByteArray(File file) throws IOException;

    /**
     * テキストファイルを読み込み、行単位のリストとして取得する。
     * 
     * @param filename ファイル名。クラスパス下或いはファイルシステムからの参照となる
     * @return 対象ファイルの文字列リスト。文字列は1行に該当する
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public List<String> read2StringLineList(String filename) throws IOException;

    /**
     * テキストファイルを読み込み、行単位のリストとして取得する。
     * 
     * @param file ファイルオブジェクト。
     * @return 対象ファイルの文字列リスト。文字列は1行に該当する
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public List<String> read2StringLineList(File file) throws IOException;

    /**
     * テキストファイルを読み込み、行単位の配列として取得する。
     * 
     * @param filename ファイル名。クラスパス下或いはファイルシステムからの参照となる
     * @return 対象ファイルの文字列の配列。文字列の配列は1行に該当する
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public String[] read2StringLineArray(String filename) throws IOException;

    /**
     * テキストファイルを読み込み、行単位の配列として取得する。
     * 
     * @param file ファイルオブジェクト。
     * @return 対象ファイルの文字列の配列。文字列の配列は1行に該当する
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public String[] read2StringLineArray(File file) throws IOException;

    /**
     * 読み込み時に使用する文字コード取得
     * <ul>
     *  <li>
     *  nullの場合、ファイル読み込み時に自動判定した文字コードが設定される
     *  </li>
     * </ul>
     * @return 読み込み時に使用する文字コード
     */
    public String getEncodingToRead();

    /**
     * 読み込み時に使用する文字コード設定
     * <ul>
     *  <li>
     *  nullの場合、ファイル読み込み時に自動判定した文字コードが設定される
     *  </li>
     * </ul>
     * @param encodingToRead 読み込み時に使用する文字コード
     */
    public void setEncodingToRead(String encodingToRead);

    /**
     * デフォルトの配列長取得
     * <ul>
     *  <li>
     *  ファイル読み込み時、1回分のバッファ領域を確保するために使用
     *  </li>
     * </ul>
     * @return デフォルトの配列長
     */
    public Integer getDefaultArrayLength();

    /**
     * デフォルトの配列長設定
     * <ul>
     *  <li>
     *  ファイル読み込み時、1回分のバッファ領域を確保するために使用
     *  </li>
     * </ul>
     * @param defaultArrayLength  デフォルトの配列長
     */
    public void setDefaultArrayLength(Integer defaultArrayLength);

}
