package jp.quadevex.bravovex.impl;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import jp.quadevex.bravovex.SimpleFileReader;
import jp.quadevex.bravovex.constant.Encoding;
import jp.quadevex.bravovex.util.FileResourceUtil;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * 汎用 File Reader
 *
 */
public class SimpleFileReaderImpl implements SimpleFileReader {

    // VARIABLE

    /** 読み込み対象とする文字コード */
    private String encodingToRead = null;

    /** デフォルト配列長 */
    private Integer defaultArrayLength = 4096;

    /** 文字コード判定器 */
    private UniversalDetector detector = new UniversalDetector(null);

    // PUBLIC_METHOD

    /**
     * 渡されたInputStreamの内容からCharSetを取得する
     * 
     * @param stream 検査する対象
     * @return CharSetの文字列
     * @throws IOException 処理実行時にIO例外が発生した場合
     */
    public String getDetectedEncoding(InputStream stream) throws IOException {
        // Reads in 4096-byte blocks until end of stream or until the detector reports it is done.
        // The stream is neither reset nor closed here.
        byte[] buf = new byte[4096];

        // 前回の判定結果を破棄
        detector.reset();
        int contentPiece = 0;
        // read runs before isDone is checked, so once the detector is done, one more block is read
        // but not passed to it.
        while (((contentPiece = stream.read(buf)) > 0) && !detector.isDone()) {
            detector.handleData(buf, 0, contentPiece);
        }

        // dataEnd makes the detector settle on a result from what it received. getDetectedCharset
        // returns null when nothing was recognised, as for plain ASCII; the system's default
        // encoding is used then, as SimpleFileWriterImpl writes by default.
        detector.dataEnd();
        String detected = detector.getDetectedCharset();
        return (detected == null ? Charset.defaultCharset().name() : detected);
    }

    /**
     * インプットストリームを取得
     * 
     * @param filename ファイル名
     * @return InputStream
     * @throws FileNotFoundException ファイル未検知時
     */
    public InputStream getInputStreamFromResourceOrFileSystem(String filename) throws FileNotFoundException {
        // A classpath resource wins over a file-system file with the same name.
        InputStream bufstr = getClass().getClassLoader().getResourceAsStream(filename);
        if (bufstr == null) {
            bufstr = new FileInputStream(filename);
        }
        return bufstr;
    }

    /**
     * キャラクターとしてのファイルを読み込む
     * 
     * @param filename ファイル名
     * @return キャラクター文字
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public char[] read2CharArray(String filename) throws IOException {
        //=======================================
        // そのまま読み込み
        //=======================================
        InputStream isStr = null;
        InputStreamReader reader = null;
        try {
            // Detection below opens its own second stream, so this stream is still unread when
            // decoding starts.
            isStr = getInputStreamFromResourceOrFileSystem(filename);

            //=======================================
            // ファイル文字コード判定
            //=======================================
            if (encodingToRead == null) {
                // Classpath下のファイルを取得
                InputStream bufstr = getClass().getClassLoader().getResourceAsStream(filename);
                if (bufstr == null) {
                    // FileSystem
                    bufstr = new FileInputStream(filename);
                }

                // 文字コード同定
                this.encodingToRead = getDetectedEncoding(bufstr);
                FileResourceUtil.close(bufstr);
            }

            // encodingToRead keeps the first detected value, so later reads on this instance skip
            // detection and decode every file with that encoding.
            reader = new InputStreamReader(isStr, encodingToRead);
            // defaultArrayLength is unboxed here, so a null value set through the setter throws
            // NullPointerException.
            return _getFileContentInCharArray(reader, null, defaultArrayLength);
        } finally {
            FileResourceUtil.close(isStr);
            FileResourceUtil.close(reader);
        }
    }

    /**
     * キャラクターとしてのファイルを読み込む
     * 
     * @param file ファイル
     * @return キャラクター文字
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public char[] read2CharArray(File file) throws IOException {
        //=======================================
        // そのまま読み込み
        //=======================================
        InputStreamReader reader = null;
        FileInputStream fis = null;
        FileInputStream bufstr = null;
        try {

            //=======================================
            // ファイル文字コード判定
            //=======================================
            if (encodingToRead == null) {
                bufstr = new FileInputStream(file);
                // 文字コード同定
                this.encodingToRead = getDetectedEncoding(bufstr);
                FileResourceUtil.close(bufstr);
            }

            fis = new FileInputStream(file);
            reader = new InputStreamReader(fis, encodingToRead);
            return _getFileContentInCharArray(reader, null, defaultArrayLength);
        } finally {
            FileResourceUtil.close(fis);
            FileResourceUtil.close(reader);
        }
    }

    /**
     * バイナリとしてのファイルを読み込む
     * 
     * @param filename ファイル名
     * @return MS932に変換したバイト列
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public byte[] read2ByteArray(String filename) throws IOException {
        InputStream isStr = null;
        try {
            isStr = getInputStreamFromResourceOrFileSystem(filename);
            //=======================================
            // ファイル文字コード判定
            //=======================================
            if (encodingToRead == null) {
                // Classpath下のファイルを取得
                InputStream bufstr = getClass().getClassLoader().getResourceAsStream(filename);
                if (bufstr == null) {
                    // FileSystem
                    bufstr = new FileInputStream(filename);
                }

                // 文字コード同定
                this.encodingToRead = getDetectedEncoding(bufstr);
                FileResourceUtil.close(bufstr);
            }

            byte[] byteArray = _getFileContentInByteArray(isStr, null, defaultArrayLength);
            // Bytes are decoded with encodingToRead and then re-encoded as MS932. Characters MS932
            // cannot represent become its replacement byte.
            return new String(byteArray, encodingToRead).getBytes(Encoding.MS932);
        } finally {
            FileResourceUtil.close(isStr);
        }
    }

    /**
     * バイナリとしてのファイルを読み込む
     * 
     * @param file ファイル
     * @return MS932に変換したバイト列
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public byte[] read2ByteArray(File file) throws IOException {
        BufferedInputStream bif = null;
        
        FileInputStream fis = null;
        try {
            //=======================================
            // ファイル文字コード判定
            //=======================================
            if (encodingToRead == null) {
                fis = new FileInputStream(file);
                this.encodingToRead = getDetectedEncoding(fis);
                FileResourceUtil.close(fis);
            }

            bif = new BufferedInputStream(new FileInputStream(file));
            // The buffer size comes from File.length() cast to int.
            byte[] buffers = new byte[(int) file.length()];
            bif.read(buffers);
            return new String(buffers, encodingToRead).getBytes(Encoding.MS932);
        } finally {
            FileResourceUtil.close(bif);
        }
    }

    /**
     * テキストファイルを読み込み、行単位のリストとして取得する。
     * 
     * @param filename ファイル名
     * @return 行単位の文字列リスト
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public List<String> read2StringLineList(String filename) throws IOException {
        List<String> list = new ArrayList<String>();
        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader br = null;
        try {
            is = getInputStreamFromResourceOrFileSystem(filename);
            //=======================================
            // ファイル文字コード判定
            //=======================================
            if (encodingToRead == null) {
                // Classpath下のファイルを取得
                InputStream bufstr = getClass().getClassLoader().getResourceAsStream(filename);
                if (bufstr == null) {
                    // FileSystem
                    bufstr = new FileInputStream(filename);
                }

                // 文字コード同定
                this.encodingToRead = getDetectedEncoding(bufstr);
                FileResourceUtil.close(bufstr);
            }

            reader = new InputStreamReader(is, encodingToRead);
            br = new BufferedReader(reader);
            // readLine strips line terminators, and an empty file gives an empty list.
            for (String line = null; (line = br.readLine()) != null; list.add(line)) {

            }
        } finally {
            FileResourceUtil.close(is);
            FileResourceUtil.close(reader);
            FileResourceUtil.close(br);
        }
        return list;
    }

    /**
     * テキストファイルを読み込み、行単位のリストとして取得する。
     * 
     * @param file ファイル
     * @return 行単位の文字列リスト
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public List<String> read2StringLineList(File file) throws IOException {
        List<String> list = new ArrayList<String>();
        FileInputStream fis = null;
        InputStreamReader reader = null;
        BufferedReader br = null;
        try {
            //=======================================
            // ファイル文字コード判定
            //=======================================
            if (encodingToRead == null) {
                fis = new FileInputStream(file);

                // 文字コード同定
                this.encodingToRead = getDetectedEncoding(fis);
                FileResourceUtil.close(fis);
            }

            // fis is reassigned here; the detection stream was already closed just above, so the
            // finally block closes only this one.
            fis = new FileInputStream(file);
            reader = new InputStreamReader(fis, encodingToRead);
            br = new BufferedReader(reader);
            for (String line = null; (line = br.readLine()) != null; list.add(line)) {
            }
        } finally {
            FileResourceUtil.close(fis);
            FileResourceUtil.close(reader);
            FileResourceUtil.close(br);
        }
        return list;
    }

    /**
     * テキストファイルを読み込み、行単位の配列として取得する。
     * 
     * @param filename ファイル名
     * @return 行単位の文字列配列
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public String[] read2StringLineArray(String filename) throws IOException {
        List<String> returnStringList = read2StringLineList(filename);
        // Copies in list order, so index i in the array is line i of the file.
        String[] returnValues = new String[returnStringList.size()];
        for (int i = 0; i < returnValues.length; i++) {
            returnValues[i] = returnStringList.get(i);
        }
        return returnValues;
    }

    /**
     * テキストファイルを読み込み、行単位の配列として取得する。
     * 
     * @param file ファイル
     * @return 行単位の文字列配列
     * @throws IOException ファイルIO周りで例外処理が発生した場合
     */
    public String[] read2StringLineArray(File file) throws IOException {
        List<String> returnStringList = read2StringLineList(file);
        String[] returnValues = new String[returnStringList.size()];
        for (int i = 0; i < returnValues.length; i++) {
            returnValues[i] = returnStringList.get(i);
        }
        return returnValues;
    }

    // PRIVATE_METHOD

    /**
     * ストリームファイルから再帰的にデータを取得します
     * 
     * @param is InputStream
     * @param bytes pre-reading content
     * @param defaultLength デフォルト配列(定数バッファ)
     * @return ファイルコンテンツ
     * @throws IOException ファイルIO処理中に例外が発生した場合
     */
    private byte[] _getFileContentInByteArray(InputStream is, byte[] bytes, int defaultLength) throws IOException {
        // Reads one block per call, repeating short reads until the block is full or the stream
        // ends. A full block is appended whole and the method recurses, one level per block; a
        // block cut short by the end of the stream ends the content.
        byte[] returnValues = null;
        int sunkBytes = (bytes == null ? 0 : bytes.length);

        // Reading fetching byte array
        byte[] byteReader = new byte[defaultLength];
        int filled = 0;
        for (int count = 0; filled < defaultLength && (count = is.read(byteReader, filled, defaultLength - filled)) > 0; filled += count) {
        }

        // Checking content: 読み込めた長さがブロック長未満ならファイル終端
        Integer offset = (filled < defaultLength ? filled : null);

        //-------------------
        // Ending or 再帰呼び出し
        //-------------------
        if (offset == null) {
            // File is not ended>> 再帰的呼び出し
            if (sunkBytes == 0) {
                returnValues = new byte[defaultLength];
                for (int i = 0; i < defaultLength; i++) {
                    returnValues[i] = byteReader[i];
                }
            } else {

                // For example, with a length of 4096 and a 5000-byte file, the first call keeps
                // 4096 bytes. The second reads 904 before the end and returns 4096 + 904 = 5000.
                returnValues = new byte[sunkBytes + defaultLength];

                // 元々のbyteArray
                System.arraycopy(bytes, 0, returnValues, 0, sunkBytes);
                // 足すbyteArray
                System.arraycopy(byteReader, 0, returnValues, sunkBytes, defaultLength);

            }
            // 再帰呼び出し
            returnValues = _getFileContentInByteArray(is, returnValues, defaultLength);
            return returnValues;
        } else {
            //  Ending prosess
            // File is ended>> 取得したbyteを取得済みのbyteにマージ
            if (sunkBytes == 0) {
                // An offset of 0 on the first call, as for an empty stream, gives an empty array.
                // A file whose size is an exact multiple of the block length ends with an empty
                // block.
                returnValues = new byte[offset];
                for (int i = 0; i < offset; i++) {
                    returnValues[i] = byteReader[i];
                }
            } else {
                returnValues = new byte[sunkBytes + offset];
                System.arraycopy(bytes, 0, returnValues, 0, sunkBytes);
                System.arraycopy(byteReader, 0, returnValues, sunkBytes, offset);
            }
            return returnValues;
        }
    }

    /**
     * ストリームファイルから再帰的にデータを取得します
     * 
     * @param reader InputStreamReader
     * @param chars pre-reading content
     * @param defaultLength デフォルト配列(定数バッファ)
     * @return ファイルコンテンツ
     * @throws IOException ファイルIO処理中に例外が発生した場合
     */
    private char[] _getFileContentInCharArray(InputStreamReader reader, char[] chars, int defaultLength) throws IOException {
        char[] returnValues = null;
        int sunkChars = (chars == null ? 0 : chars.length);

        // Reading fetching char array
        char[] charReader = new char[defaultLength];
        // Same block rule as the byte version.
        int filled = 0;
        for (int count = 0; filled < defaultLength && (count = reader.read(charReader, filled, defaultLength - filled)) > 0; filled += count) {
        }
        // Checking content: 読み込めた長さがブロック長未満ならファイル終端
        Integer offset = (filled < defaultLength ? filled : null);

        //-------------------
        // Ending or 再帰呼び出し
        //-------------------
        if (offset == null) {
            // File is not ended>> 再帰的呼び出し
            if (sunkChars == 0) {
                // A full block is copied whole and passed down as the content accumulated so far.
                returnValues = new char[defaultLength];
                for (int i = 0; i < defaultLength; i++) {
                    returnValues[i] = charReader[i];
                }
            } else {

                returnValues = new char[sunkChars + defaultLength];

                // 元々のcharArray
                System.arraycopy(chars, 0, returnValues, 0, sunkChars);
                // 足すcharArray
                System.arraycopy(charReader, 0, returnValues, sunkChars, defaultLength);

            }
            // 再帰呼び出し
            returnValues = _getFileContentInCharArray(reader, returnValues, defaultLength);
        } else {
            //  Ending prosess
            // File is ended>> 取得したcharを取得済みのcharにマージ
            if (sunkChars == 0) {
                returnValues = new char[offset];
                for (int i = 0; i < offset; i++) {
                    returnValues[i] = charReader[i];
                }
            } else {
                returnValues = new char[sunkChars + offset];
                System.arraycopy(chars, 0, returnValues, 0, sunkChars);
                System.arraycopy(charReader, 0, returnValues, sunkChars, offset);
            }
        }
        return returnValues;

    }

    // GETTER_SETTER

    /**
     * 読み込み時に使用する文字コード取得
     * <ul>
     *  <li>
     *  nullの場合、ファイル読み込み時に自動判定した文字コードが設定される
     *  </li>
     * </ul>
     * @return 読み込み時に使用する文字コード
     */
    public String getEncodingToRead() {
        return encodingToRead;
    }

    /**
     * 読み込み時に使用する文字コード設定
     * <ul>
     *  <li>
     *  nullの場合、ファイル読み込み時に自動判定した文字コードが設定される
     *  </li>
     * </ul>
     * @param encodingToRead 読み込み時に使用する文字コード
     */
    public void setEncodingToRead(String encodingToRead) {
        this.encodingToRead = encodingToRead;
    }

    /**
     * デフォルトの配列長取得
     * <ul>
     *  <li>
     *  ファイル読み込み時、1回分のバッファ領域を確保するために使用
     *  </li>
     * </ul>
     * @return デフォルトの配列長
     */
    public Integer getDefaultArrayLength() {
        return defaultArrayLength;
    }

    /**
     * デフォルトの配列長設定
     * <ul>
     *  <li>
     *  ファイル読み込み時、1回分のバッファ領域を確保するために使用
     *  </li>
     * </ul>
     * @param defaultArrayLength  デフォルトの配列長
     */
    public void setDefaultArrayLength(Integer defaultArrayLength) {
        // null is accepted here but fails when it is unboxed for the read buffers.
        this.defaultArrayLength = defaultArrayLength;
    }

}
