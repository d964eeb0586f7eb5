/*
 * Connects to a remote nucleotide feature through the stringified object reference stored in the
 * file named by args[0], prints its id, version and sequence cross-references, then rewrites its
 * key, location and qualifiers and prints the new state. Every write carries a datestamp obtained
 * from the server, so the stamp is fetched again before each write after the first. The last
 * setKey reuses the first stamp, which the server rejects with OutOfDate.
 */
package corba;

import java.nio.file.Files;
import java.nio.file.Paths;

import nsdb.Datestamp;
import nsdb.FeatureLocation;
import nsdb.OutOfDate;
import nsdb._NucFeatureWriterStub;
import nsdb.NucFeaturePackage.Qualifier;
import type.DbXref;

// TODO CORBA クライアントのサンプル
public class NucFeatureWriterSample {
    /**
     * args[0] は サーバが書き出したオブジェクトリファレンスのファイル
     */
    public static void main(final String[] args) throws Exception {
        // オブジェクトリファレンスからスタブを生成
        String ior = new String(Files.readAllBytes(Paths.get(args[0]))).trim();
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, null);
        org.omg.CORBA.Object obj = orb.string_to_object(ior);
        _NucFeatureWriterStub feature = new _NucFeatureWriterStub();
        // The generic reference from string_to_object is not narrowed; copying its delegate into
        // the typed stub makes the stub forward calls to the same remote object.
        feature._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());

        System.out.println("feature : " + feature.getFeatureId() + " version " + feature.getFeatureVersion());
        for (DbXref xref : feature.getNucSeqs()) {
            System.out.println("sequence : " + xref.database_name + ":" + xref.entry_id);
        }

        // 読み込んだ日付印で書き込む
        Datestamp stamp = feature.getDatestamp();
        feature.set(stamp, "CDS", "complement(120..480)",
                new Qualifier[]{new Qualifier("gene", "abcA"), new Qualifier("product", "hypothetical protein")});
        // The set call above moved the feature forward, so the first stamp no longer matches;
        // fetching the current stamp keeps this write accepted.
        feature.setQualifier(feature.getDatestamp(), new Qualifier("note", "sample"));

        FeatureLocation location = feature.getLocation();
        System.out.println("key : " + feature.getKey());
        System.out.println("location : " + location.start + ".." + location.end + (location.complement ? " complement" : ""));
        for (Qualifier qualifier : feature.getQualifiers()) {
            System.out.println("/" + qualifier.name + "=\"" + qualifier.value + "\"");
        }
        System.out.println("version : " + feature.getFeatureVersion());

        // 古い日付印での書き込みは OutOfDate となる
        try {
            feature.setKey(stamp, "gene");
        } catch (OutOfDate e) {
            System.out.println("stale write : " + e.getMessage());
        }
        orb.destroy();
    }
}
