package jp.quadevex.bravovex.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import jp.quadevex.bravovex.SimpleFileAccessor;
import jp.quadevex.bravovex.SimpleFileWriter;
import jp.quadevex.bravovex.util.FileResourceUtil;

/**
 * ファイルアクセッサ 実装クラス
 */
public class SimpleFileAccessorImpl implements SimpleFileAccessor {

    // CONST

    /** ファイルシステムのパス構成 */
    static private final String BACK_SLASH = "\\";

    /** ファイルシステムのパス構成 */
    static private final String SLASH = "/";

    /** ファイルシステムのパス構成 */
    static private final String PIPE = "|";

    /** ファイルシステムのパス構成を取得 */
    static private final String DIR_SEPARATOR = File.separator;

    /** 正規表現。System毎に設定を動的に切り替える */
    static private String DIR_SEPARATOR_REGEXP;
    static {
        // On Windows the pattern is "\\|/", so a path splits on either a backslash or a forward
        // slash. Elsewhere it splits on forward slashes only, and a backslash stays part of the
        // name.
        if (DIR_SEPARATOR.equals(BACK_SLASH)) {
            DIR_SEPARATOR_REGEXP = BACK_SLASH + BACK_SLASH + PIPE + SLASH;
        } else {
            DIR_SEPARATOR_REGEXP = SLASH;
        }
    }

    // IOC

    /** ファイルライター */
    SimpleFileWriter writer = new SimpleFileWriterImpl();

    // PUBLIC_METHOD

    /**
     * ファイルまでのパスを返します
     * 
     * @param filename ファイルへのパス
     * @return ファイルまでのパス
     */
    public String dirname(String filename) {
        // split drops trailing empty strings, so "a/b/c.txt" gives [a, b, c.txt] and the result is
        // "a/b/". The result always ends with File.separator, or is empty when the path has no
        // separator.
        String[] files = filename.split(DIR_SEPARATOR_REGEXP);
        StringBuffer buffer = new StringBuffer();

        // Every element except the last is treated as a directory.
        for (int i = 0; i < files.length - 1; i++) {
            buffer.append(files[i]).append(DIR_SEPARATOR);
        }

        return buffer.toString();
    }

    /**
     * ファイルまでのパスを返します
     * 
     * @param file ファイル
     * @return パス
     */
    public String dirname(File file) {
        return dirname(file.getPath());
    }

    /**
     * ファイル名を返す
     * 
     * @param filename ファイルへのパス
     * @return ファイル名
     */
    public String basename(String filename) {
        String[] files = filename.split(DIR_SEPARATOR_REGEXP);
        // For example, "a/b/c.txt" gives "c.txt", but "a/b/" gives "b" because the trailing empty
        // element is dropped. A path made only of separators splits to an empty array, so indexing
        // throws ArrayIndexOutOfBoundsException.
        return files[files.length - 1];
    }

    /**
     * ファイル名を返す
     * 
     * @param file ファイル
     * @return ファイル名
     */
    public String basename(File file) {
        return basename(file.getPath());
    }

    /**
     * ファイルを、指定したパスにコピーする。
     * 
     * @param filename コピーされるファイルへのパス
     * @param tofile コピーするファイルへのパス
     * @throws IOException 入出力エラーが発生した場合
     */
    public void copy(String filename, String tofile) throws IOException {
        FileChannel fc = null;
        FileChannel ftc = null;
        try {
            fc = new FileInputStream(filename).getChannel();
            ftc = new FileOutputStream(tofile).getChannel();
            // FileOutputStream creates or truncates the target before transferTo copies from
            // position 0 for the source's size; a call may move fewer bytes, so it is repeated.
            long position = 0;
            while (position < fc.size()) {
                position += fc.transferTo(position, fc.size() - position, ftc);
            }
        } finally {
            FileResourceUtil.close(fc);
            FileResourceUtil.close(ftc);
        }
    }

    /**
     * ファイルを、指定したパスにコピーする。
     * 
     * @param file コピーされるファイル
     * @param tofile コピーするファイルへのパス
     * @throws IOException 入出力エラーが発生した場合
     */
    public void copy(File file, String tofile) throws IOException {
        FileChannel fc = null;
        FileChannel ftc = null;
        try {
            fc = new FileInputStream(file).getChannel();
            ftc = new FileOutputStream(tofile).getChannel();
            long position = 0;
            while (position < fc.size()) {
                position += fc.transferTo(position, fc.size() - position, ftc);
            }
        } finally {
            FileResourceUtil.close(fc);
            FileResourceUtil.close(ftc);
        }
    }

    /**
     * ファイルを削除する。
     * 
     * @param filename 削除対象ファイル名
     * @throws IOException 入出力エラーが発生した場合
     */
    public void delete(String filename) throws IOException {
        File file = new File(filename);
        try {
            delete(file);
        } catch (IOException e) {
            // Rethrows with the path string exactly as the caller passed it.
            throw new IOException("Cannot delete file : " + filename);
        }
    }

    /**
     * ファイルを削除する。
     * 
     * @param file 削除対象ファイル
     * @throws IOException 入出力エラーが発生した場合
     */
    public void delete(File file) throws IOException {
        // File.delete reports failure with false rather than an exception, for example for a
        // missing file or a non-empty directory, so false becomes an IOException here.
        if (!file.delete()) {
            throw new IOException("Cannot delete file : " + file.getPath());
        }
    }

    /**
     * ファイルを、指定したパスに移動する。
     * 
     * @param filename 移動されるファイルへのパス
     * @param tofile 移動先のファイルへのパス
     * @throws IOException 入出力エラーが発生した場合
     */
    public void move(String filename, String tofile) throws IOException {
        File file = new File(filename);
        try {
            move(file, tofile);
        } catch (IOException e) {
            throw new IOException("Cannot move file from : " + filename + ", to : " + tofile);
        }
    }

    /**
     * ファイルを、指定したパスに移動する。
     * 
     * @param file 移動されるファイル
     * @param filename 移動先のファイルへのパス
     * @throws IOException 入出力エラーが発生した場合
     */
    public void move(File file, String filename) throws IOException {
        // renameTo signals failure with false, and whether it can cross file systems depends on
        // the platform.
        if (!file.renameTo(new File(filename))) {
            throw new IOException("Cannot move file from : " + file.getPath() + ", to : " + filename);
        }
    }

    /**
     * ファイル名を変更する。
     * 
     * @param filename 変更前のファイル名
     * @param tofile 変更後のファイル名
     * @throws IOException 入出力エラーが発生した場合
     */
    public void rename(String filename, String tofile) throws IOException {
        rename(new File(filename), tofile);
    }

    /**
     * ファイル名を変更する。
     * 
     * @param file 変更前のファイル
     * @param tofile 変更後のファイル名
     * @throws IOException 入出力エラーが発生した場合
     */
    public void rename(File file, String tofile) throws IOException {
        // Only the last element of tofile is used and the file stays in its own directory. For
        // example, renaming "x/a.txt" to "y/b.txt" gives "x/b.txt".
        // dirname は末尾に区切り文字を含む
        if (!file.renameTo(new File(dirname(file) + basename(tofile)))) {
            throw new IOException("Cannot rename file from : " + file.getPath() + ", to : " + tofile);
        }
    }

    /**
     * 空のデータを書き込み、ファイル更新日時を更新する。
     * 
     * @param filename 対象とするファイル名
     * @throws IOException 入出力エラーが発生した場合
     */
    public void touch(String filename) throws IOException {
        File file = new File(filename);
        if (file.exists()) {
            if (!file.setLastModified(System.currentTimeMillis())) {
                throw new IOException("Cannot touch file : " + filename);
            }
            return;
        }
        // The target path stays set on the writer field after the call returns.
        writer.setFile(filename);
        writer.write(new byte[0]);
    }

    /**
     * 空のデータを書き込み、ファイル更新日時を更新する。
     * 
     * @param file 対象とするファイル
     * @throws IOException 入出力エラーが発生した場合
     */
    public void touch(File file) throws IOException {
        if (file.exists()) {
            if (!file.setLastModified(System.currentTimeMillis())) {
                throw new IOException("Cannot touch file : " + file.getPath());
            }
            return;
        }

        // 処理実行
        writer.setFile(file.getPath());
        writer.write(new byte[0]);

    }
}
