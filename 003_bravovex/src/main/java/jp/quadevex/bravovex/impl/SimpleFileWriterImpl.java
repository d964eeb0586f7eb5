package jp.quadevex.bravovex.impl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;

import jp.quadevex.bravovex.SimpleFileWriter;
import jp.quadevex.bravovex.util.FileResourceUtil;

/**
 * 汎用Writer 実装クラス
 *
 */
public class SimpleFileWriterImpl implements SimpleFileWriter {

    // VARIABLE

    /** 出力対象とするファイルへのパス */
    private String file = null;

    /** ファイル出力時に使用する文字コード */
    private String encoding = Charset.defaultCharset().name();

    /** 改行コード */
    private String lineBreak = System.lineSeparator();

    // PUBLIC_METHOD

    /**
     * ファイル出力処理を実施する。
     * 
     * @param lines 改行単位で出力するデータリスト
     * @throws IOException 入出力エラーが発生した場合
     */
    public void write(String[] lines) throws IOException {
        // 出力データが無く、ファイルも存在しない場合はファイルを生成しない
        if (lines.length == 0 && !new File(file).exists()) {
            return;
        }
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), encoding));
            for (String line : lines) {
                bw.write(line);
                bw.write(lineBreak);
            }
        } finally {
            FileResourceUtil.close(bw);
        }
    }

    /**
     * ファイル出力処理を実施する。
     * 
     * @param lines 改行単位で出力するデータリスト
     * @throws IOException 入出力エラーが発生した場合
     */
    public void write(List<String> lines) throws IOException {
        write(lines.toArray(new String[lines.size()]));
    }

    /**
     * ファイル出力処理を実施する。
     * 
     * @param text 対象文字列
     * @throws IOException 入出力エラーが発生した場合
     */
    public void write(String text) throws IOException {
        write(new String[] { text });
    }

    /**
     * バイナリファイルを出力する。
     * 
     * @param bytes 対象データ
     * @throws IOException 例外処理
     */
    public void write(byte[] bytes) throws IOException {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, false);
            fos.write(bytes);
        } finally {
            FileResourceUtil.close(fos);
        }
    }

    // GETTER_SETTER

    /**
     * 出力対象とするファイルへのパス
     * @return ファイルへのパス
     */
    public String getFile() {
        return file;
    }

    /**
     * 出力対象とするファイルへのパス設定
     * @param file ファイルへのパス
     */
    public void setFile(String file) {
        this.file = file;
    }

    /**
     * 改行コード取得
     * @return 改行コード
     */
    public String getLineBreak() {
        return lineBreak;
    }

    /**
     * 改行コード設定
     * @param lineBreak 改行コード
     */
    public void setLineBreak(String lineBreak) {
        this.lineBreak = lineBreak;
    }

    /**
     * ファイル出力時に使用する文字コード
     * @return 文字コード
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * ファイル出力時に使用する文字コード設定
     * @param encoding  文字コード
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

}
