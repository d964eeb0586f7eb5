/*
 * Writes a fixed block of comma-separated records to sample.txt as UTF-8 and prints a byte count
 * of that text first. The text passes through a BufferedWriter, then an OutputStreamWriter that
 * encodes it as UTF-8, then a FileOutputStream in overwrite mode. Any existing file is truncated,
 * and only the text assigned last is written.
 */
package bufferedwriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

// TODO バッファ付きライターのサンプル
public class Sample {
    /**
     * Declaring throws Exception lets any I/O or encoding failure end the program with a stack
     * trace instead of being handled here.
     */
    public static void main(String[] args) throws Exception {
        // 書き込み文字列
        String dataRecord = "";

        // テキストを加工
        int linesLen = 136;
        for (int i = 0; i < linesLen; i++)
            dataRecord += "ああああああああああ";
        dataRecord += "1234567";
        dataRecord += "あ1あ\r\n";
        dataRecord += "0";

        // Each record holds 19 comma-separated fields and ends in CRLF. The second-to-last differs
        // from the others in its id, timestamp, address and amount. The last record has only two
        // fields and no line break, so the file ends mid-record. Full-width characters take 3
        // bytes each in UTF-8.
        dataRecord = "PUSN,9991110000000001,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000002,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000003,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000004,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000005,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000006,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000007,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000008,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000009,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000010,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000011,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000012,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000013,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000014,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9991110000000015,2000/01/01 00:00:00,PUSN9000000001,物販一時金,テスト０１,東京都１市町村０１町名０１丁目０１通り名０１,０１番地その他０１,111,1111,03-9901-9901,03-9901-9901,,BPN00500,物販一時金１,1000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9992220000000001,2009/09/30 23:59:59,PUSN9000000002,物販一時金,テスト０２,東京都２市町村０２町名０２丁目０２通り名０２,０２番地その他０２,222,2222,03-9902-9902,03-9902-9902,,BPN00500,物販一時金１,10000,9990000000000001,01,請求内訳パラメ１１１１１１１\r\n" +
                "PUSN,9992220000000002";



        // getBytes() with no argument uses the platform default charset. The printed count equals
        // the size of the UTF-8 file only when that default is UTF-8.
        byte[] bytes = dataRecord.getBytes();
        System.out.println(bytes.length);

        // プロジェクトルートディレクトリ取得
        String currentAbsoluteDir = System.getProperty("user.dir") + "/src/main/java/bufferedwriter/";

        // 出力ストリームを上書きモードで開く
        OutputStream os = new FileOutputStream(new File(currentAbsoluteDir + "sample.txt"), false);
        // OutputStreamWriterにより文字列を変換しながら書き込み
        OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8");
        // BufferedWriterにより文字列を変換しbufferへ書き込み、bufferから変換先に書き込み
        BufferedWriter bw = new BufferedWriter(osw);


        // 書き込み
        bw.write(dataRecord);

        // 閉じる
        bw.close();
        // bw.close() has already flushed the buffer and closed osw and os through the wrapper
        // chain. Closing an already closed Java stream has no effect, so these two calls change
        // nothing.
        osw.close();
        // The output path comes from user.dir, so the file lands in the right place only when the
        // program starts from the project root. If that directory is missing, the FileOutputStream
        // constructor throws FileNotFoundException before anything is written.
        os.close();
    }


}
