package jp.quadevex.bravovex;

import java.io.File;
import java.io.IOException;

/**
 * ファイルアクセッサ インタフェース
 *
 */
public interface SimpleFileAccessor {

    /**
     * ファイルまでのパスを返します
     * 
     * @param filename ファイルへのパス
     * @return ファイルまでのパス
     */
    public String dirname(String filename);

    /**
     * ファイルまでのパスを返します
     * 
     * @param file ファイル
     * @return ファイルまでのパス
     */
    public String dirname(File file);

    /**
     * ファイル名を返す
     * 
     * @param filename ファイルへのパス
     * @return ファイル名
     */
    public String basename(String filename);

    /**
     * ファイル名を返す
     * 
     * @param file ファイル
     * @return ファイル名
     */
    public String basename(File file);

    /**
     * ファイルを、指定したパスにコピーする。
     * 
     * @param fromFilePath コピーされるファイルへのパス
     * @param toFilePath コピーするファイルへのパス
     * @throws IOException 入出力エラーが発生した場合
     */
    public void copy(String fromFilePath, String toFilePath) throws IOException;

    /**
     * ファイルを、指定したパスにコピーする。
     * 
     * @param fromFile コピーされるファイル
     * @param toFilePath コピーするファイルへのパス
     * @throws IOException 入出力エラーが発生した場合
     */
    public void copy(File fromFile, String toFilePath) throws IOException;

    /**
     * ファイルを削除する。
     * 
     * @param filename 削除対象ファイル名
     * @throws IOException 入出力エラーが発生した場合
     */
    public void delete(String filename) throws IOException;

    /**
     * ファイルを削除する。
     * 
     * @param file 削除対象ファイル
     * @throws IOException 入出力エラーが発生した場合
     */
    public void delete(File file) throws IOException;

    /**
     * ファイルを、指定したパスに移動する。
     * 
     * @param fromFilePath 移動されるファイルへのパス
     * @param toFilePath 移動先のファイルへのパス
     * @throws IOException 入出力エラーが発生した場合
     */
    public void move(String fromFilePath, String toFilePath) throws IOException;

    /**
     * ファイルを、指定したパスに移動する。
     * 
     * @param fromFile 移動されるファイル
     * @param toFilePath 移動先のファイルへのパス
     * @throws IOException 入出力エラーが発生した場合
     */
    public void move(File fromFile, String toFilePath) throws IOException;

    /**
     * ファイル名を変更する。
     * 
     * @param fromFilePath 変更前のファイル名
     * @param toFileName 変更後のファイル名
     * @throws IOException 入出力エラーが発生した場合
     */
    public void rename(String fromFilePath, String toFileName) throws IOException;

    /**
     * ファイル名を変更する。
     * 
     * @param fromFile 変更前のファイル
     * @param toFileName 変更後のファイル名
     * @throws IOException 入出力エラーが発生した場合
     */
    public void rename(File fromFile, String toFileName) throws IOException;

    /**
     * 空のデータを書き込み、ファイル更新日時を更新する。
     * 
     * @param fromFilePath 対象とするファイル名
     * @throws IOException 入出力エラーが発生した場合
     */
    public void touch(String fromFilePath) throws IOException;

    /**
     * 空のデータを書き込み、ファイル更新日時を更新する。
     * 
     * @param file 対象とするファイル
     * @throws IOException 入出力エラーが発生した場合
     */
    public void touch(File file) throws IOException;
}
