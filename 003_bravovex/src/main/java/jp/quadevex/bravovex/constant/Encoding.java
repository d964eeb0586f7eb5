package jp.quadevex.bravovex.constant;

/**
 * 文字コード 文字列群 の定数クラス
 */
public final class Encoding {

    /** Microsoft系のエンコーディング */
    public static final String MS932 = "MS932";

    /** EUC 文字コード エンコーディング */
    public static final String EUC_JP = "EUC-JP";

    /** Unicodeのエンコーディング */
    public static final String UTF_8 = "UTF-8";

    /** 西欧系のエンコーディング */
    public static final String LATIN_1 = "ISO8859_1";

    /**
     * Private constructor.
     */
    private Encoding() {

    }

}
