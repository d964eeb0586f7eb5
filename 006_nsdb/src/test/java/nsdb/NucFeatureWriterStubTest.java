/*
 * Drives _NucFeatureWriterStub through real ORB calls to a NucFeatureWriterServant in the same
 * JVM. start activates the servant on a server ORB and hands its stringified reference to a
 * separate client ORB. The static feature stub and its servant are shared by the first two tests,
 * so their writes pile up. For that reason each test reads the datestamp and version it starts
 * from instead of assuming them.
 */
package nsdb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import nsdb.NucFeaturePackage.Qualifier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import type.DbXref;

/**
 * Through the stub against the stand-in server on loopback: a server ORB and a client ORB.
 */
public class NucFeatureWriterStubTest
{
  static org.omg.CORBA.ORB server;
  static org.omg.CORBA.ORB client;
  static _NucFeatureWriterStub feature;

  @BeforeAll
  static void start () throws Exception
  {
    server = org.omg.CORBA.ORB.init (new String[0], NucFeatureWriterServant.loopback ());
    // Feature F1 has one cross-reference, EMBL:X1, which writesAndReadsBack checks.
    String ior = NucFeatureWriterServant.serve (server, new NucFeatureWriterServant ("F1", new DbXref[] {new DbXref ("EMBL", "X1")}));
    client = org.omg.CORBA.ORB.init (new String[0], null);
    feature = new _NucFeatureWriterStub ();
    // The stub is created empty and given the delegate of the object the client ORB builds from
    // the IOR; without a delegate its calls would fail.
    feature._set_delegate (((org.omg.CORBA.portable.ObjectImpl)client.string_to_object (ior))._get_delegate ());
  }

  @AfterAll
  static void stop ()
  {
    client.destroy ();
    server.destroy ();
  }

  /**
   * Pairs up alternating names and values. An odd final argument is dropped by the integer
   * division, so qualifiers("a","1","b") gives one qualifier.
   */
  static Qualifier[] qualifiers (String... nameValues)
  {
    Qualifier[] list = new Qualifier[nameValues.length / 2];
    for (int i = 0; i < list.length; i++)
      list[i] = new Qualifier (nameValues[2 * i], nameValues[2 * i + 1]);
    return list;
  }

  /**
   * Flattens a list to name=value; pairs in list order, so the assertions also check ordering. An
   * empty list gives the empty string.
   */
  static String names (Qualifier[] list)
  {
    String s = "";
    for (Qualifier q : list)
      s += q.name + "=" + q.value + ";";
    return s;
  }

  @Test
  public void writesAndReadsBack () throws Exception
  {
    assertEquals ("F1", feature.getFeatureId ());
    assertEquals ("EMBL:X1", feature.getNucSeqs ()[0].database_name + ":" + feature.getNucSeqs ()[0].entry_id);
    // Read first because the other test may already have advanced them on the shared servant.
    int version = feature.getFeatureVersion ();
    Datestamp stamp = feature.getDatestamp ();

    feature.set (stamp, "gene", "complement(10..90)", qualifiers ("gene", "a", "note", "n"));
    // A successful write advances both the datestamp and the version by exactly one.
    assertEquals (stamp.value + 1, feature.getDatestamp ().value);
    assertEquals (version + 1, feature.getFeatureVersion ());
    FeatureLocation location = feature.getLocation ();
    assertArrayEquals (new int[] {10, 90}, new int[] {location.start, location.end});
    assertTrue (location.complement);

    // Each write takes a freshly read datestamp, because the previous write made the old one
    // stale.
    feature.setKey (feature.getDatestamp (), "CDS");
    // A single position, 5, gives start and end both 5.
    feature.setLocation (feature.getDatestamp (), "5");
    feature.setQualifier (feature.getDatestamp (), new Qualifier ("gene", "b"));
    feature.setQualifier (feature.getDatestamp (), new Qualifier ("product", "p"));
    assertEquals ("CDS", feature.getKey ());
    assertEquals (5, feature.getLocation ().end);
    // setQualifier replaced gene in its existing slot and appended product, so the order stays
    // gene, note, product.
    assertEquals ("gene=b;note=n;product=p;", names (feature.getQualifiers ()));
    feature.removeQualiferByName (feature.getDatestamp (), "note");
    assertEquals ("p", feature.getQualifier ("product").value);
    // setQualifiers replaces the whole list rather than merging, leaving only x.
    feature.setQualifiers (feature.getDatestamp (), qualifiers ("x", "1"));
    assertEquals ("x=1;", names (feature.getQualifiers ()));
  }

  @Test
  public void raisesTheDeclaredExceptions () throws Exception
  {
    Datestamp stale = feature.getDatestamp ();
    // This successful write makes stale out of date, so reusing it below raises OutOfDate.
    feature.setKey (stale, "misc_feature");
    assertThrows (OutOfDate.class, () -> feature.setQualifier (stale, new Qualifier ("a", "b")));

    Datestamp stamp = feature.getDatestamp ();
    // A rejected write changes nothing, so stamp stays valid for every failing call below, as
    // checked after them.
    assertThrows (InvalidKey.class, () -> feature.set (stamp, "", "1..2", new Qualifier[0]));
    assertEquals ("not a location: 1..x", assertThrows (LocationParse.class, () -> feature.setLocation (stamp, "1..x")).reason);
    // An opening complement( without its closing parenthesis is a parse error, not a range error.
    assertThrows (LocationParse.class, () -> feature.setLocation (stamp, "complement(1..2"));
    // 9..3 parses but ends before it starts, and 0..3 starts below position 1, so both are range
    // errors.
    assertThrows (type.IndexOutOfRange.class, () -> feature.setLocation (stamp, "9..3"));
    assertThrows (type.IndexOutOfRange.class, () -> feature.setLocation (stamp, "0..3"));
    assertThrows (InvalidQualifier.class, () -> feature.setQualifiers (stamp, qualifiers ("", "v")));
    assertEquals (stamp.value, feature.getDatestamp ().value);

    // An empty list is accepted and leaves no qualifiers, after which both qualifier readers raise
    // NoResult.
    feature.setQualifiers (stamp, new Qualifier[0]);
    assertThrows (type.NoResult.class, () -> feature.getQualifiers ());
    assertThrows (type.NoResult.class, () -> feature.getQualifier ("gene"));
  }

  @Test
  public void hasNoLocationUntilOneIsSet () throws Exception
  {
    _NucFeatureWriterStub fresh = new _NucFeatureWriterStub ();
    // A second servant on the same server ORB, holding no location and no cross-references, unlike
    // the shared F1.
    String ior = NucFeatureWriterServant.serve (server, new NucFeatureWriterServant ("F2", new DbXref[0]));
    fresh._set_delegate (((org.omg.CORBA.portable.ObjectImpl)client.string_to_object (ior))._get_delegate ());
    assertThrows (type.NoResult.class, () -> fresh.getLocation ());
    assertEquals (0, fresh.getNucSeqs ().length);
  }
}
