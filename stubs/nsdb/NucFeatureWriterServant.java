package nsdb;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nsdb.NucFeaturePackage.Qualifier;
import nsdb.NucFeaturePackage.QualifierHelper;
import nsdb.NucFeaturePackage.QualifierListHelper;

import type.DbXref;

/**
 * Stand-in for the nsdb server, which cannot be had: a servant holding one nucleotide feature in
 * memory and answering every operation that _NucFeatureWriterStub sends.
 * Usage: NucFeatureWriterServant IOR_FILE FEATURE_ID [DATABASE:ENTRY ...]
 */
public class NucFeatureWriterServant extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler
{
  private static final Pattern LOCATION = Pattern.compile ("(complement\\()?(\\d+)(?:\\.\\.(\\d+))?(\\))?");

  private final String featureId;
  private final DbXref[] nucSeqs;
  private int datestamp = 1;
  private int featureVersion = 1;
  private String key = "";
  private FeatureLocation location = null;
  private List<Qualifier> qualifiers = new ArrayList<Qualifier> ();

  public NucFeatureWriterServant (String featureId, DbXref[] nucSeqs)
  {
    this.featureId = featureId;
    this.nucSeqs = nucSeqs;
  }

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new _NucFeatureWriterStub ()._ids ();
  }

  public synchronized org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
    try {
      if (method.startsWith ("get"))
        return get (method, in, rh.createReply ());
      Datestamp stamp = DatestampHelper.read (in);
      if (stamp.value != datestamp)
        throw new OutOfDate ("datestamp " + stamp.value + " is not " + datestamp);
      if (method.equals ("set")) {
        String newKey = checkKey (in.read_string ());
        FeatureLocation newLocation = parseLocation (in.read_string ());
        List<Qualifier> newQualifiers = checkQualifiers (QualifierListHelper.read (in));
        key = newKey;
        location = newLocation;
        qualifiers = newQualifiers;
      } else if (method.equals ("setKey"))
        key = checkKey (in.read_string ());
      else if (method.equals ("setLocation"))
        location = parseLocation (in.read_string ());
      else if (method.equals ("setQualifiers"))
        qualifiers = checkQualifiers (QualifierListHelper.read (in));
      else if (method.equals ("setQualifier")) {
        Qualifier qualifier = checkQualifiers (new Qualifier[] {QualifierHelper.read (in)}).get (0);
        int i = indexOf (qualifier.name);
        if (i < 0)
          qualifiers.add (qualifier);
        else
          qualifiers.set (i, qualifier);
      } else if (method.equals ("removeQualiferByName")) {
        String name = in.read_string ();
        qualifiers.removeIf (q -> q.name.equals (name));
      } else
        throw new org.omg.CORBA.BAD_OPERATION (method);
      datestamp++;
      featureVersion++;
      return rh.createReply ();
    } catch (org.omg.CORBA.UserException e) {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply ();
      writeException (out, e);
      return out;
    }
  }

  private org.omg.CORBA.portable.OutputStream get (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.OutputStream out) throws org.omg.CORBA.UserException
  {
    if (method.equals ("getDatestamp"))
      DatestampHelper.write (out, new Datestamp (datestamp));
    else if (method.equals ("getQualifiers")) {
      if (qualifiers.isEmpty ())
        throw new type.NoResult ("no qualifiers");
      QualifierListHelper.write (out, qualifiers.toArray (new Qualifier[0]));
    } else if (method.equals ("getQualifier")) {
      String name = in.read_string ();
      int i = indexOf (name);
      if (i < 0)
        throw new type.NoResult ("no qualifier " + name);
      QualifierHelper.write (out, qualifiers.get (i));
    } else if (method.equals ("getNucSeqs"))
      type.DbXrefListHelper.write (out, nucSeqs);
    else if (method.equals ("getLocation")) {
      if (location == null)
        throw new type.NoResult ("no location");
      FeatureLocationHelper.write (out, location);
    } else if (method.equals ("getFeatureId"))
      out.write_string (featureId);
    else if (method.equals ("getKey"))
      out.write_string (key);
    else if (method.equals ("getFeatureVersion"))
      out.write_ulong (featureVersion);
    else
      throw new org.omg.CORBA.BAD_OPERATION (method);
    return out;
  }

  private static void writeException (org.omg.CORBA.portable.OutputStream out, org.omg.CORBA.UserException e)
  {
    if (e instanceof OutOfDate)
      OutOfDateHelper.write (out, (OutOfDate)e);
    else if (e instanceof InvalidKey)
      InvalidKeyHelper.write (out, (InvalidKey)e);
    else if (e instanceof LocationParse)
      LocationParseHelper.write (out, (LocationParse)e);
    else if (e instanceof InvalidQualifier)
      InvalidQualifierHelper.write (out, (InvalidQualifier)e);
    else if (e instanceof type.IndexOutOfRange)
      type.IndexOutOfRangeHelper.write (out, (type.IndexOutOfRange)e);
    else
      type.NoResultHelper.write (out, (type.NoResult)e);
  }

  private int indexOf (String name)
  {
    for (int i = 0; i < qualifiers.size (); i++)
      if (qualifiers.get (i).name.equals (name))
        return i;
    return -1;
  }

  private static String checkKey (String key) throws InvalidKey
  {
    if (key.isEmpty ())
      throw new InvalidKey ("empty key");
    return key;
  }

  private static List<Qualifier> checkQualifiers (Qualifier[] list) throws InvalidQualifier
  {
    for (Qualifier q : list)
      if (q.name == null || q.name.isEmpty ())
        throw new InvalidQualifier ("qualifier without a name");
    return new ArrayList<Qualifier> (List.of (list));
  }

  /** Parses "s..e", "n" or "complement(s..e)"; positions start at 1. */
  static FeatureLocation parseLocation (String text) throws LocationParse, type.IndexOutOfRange
  {
    Matcher m = LOCATION.matcher (text.trim ());
    if (!m.matches () || (m.group (1) == null) != (m.group (4) == null))
      throw new LocationParse (text, "not a location: " + text);
    int start = Integer.parseInt (m.group (2));
    int end = m.group (3) == null ? start : Integer.parseInt (m.group (3));
    if (start < 1 || end < start)
      throw new type.IndexOutOfRange (start + ".." + end);
    return new FeatureLocation (start, end, m.group (1) != null);
  }

  public static void main (String[] args) throws Exception
  {
    DbXref[] nucSeqs = new DbXref[args.length - 2];
    for (int i = 2; i < args.length; i++) {
      String[] ref = args[i].split (":", 2);
      nucSeqs[i - 2] = new DbXref (ref[0], ref.length > 1 ? ref[1] : "");
    }
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (new String[0], loopback ());
    String ior = serve (orb, new NucFeatureWriterServant (args[1], nucSeqs));
    try (FileWriter out = new FileWriter (args[0])) {
      out.write (ior);
    }
    System.out.println ("Serving feature " + args[1] + ", object reference in " + args[0]);
    orb.run ();
  }

  /** ORB properties that make the server publish the loopback address in its references. */
  public static Properties loopback ()
  {
    Properties props = new Properties ();
    props.setProperty ("com.sun.CORBA.ORBServerHost", "127.0.0.1");
    return props;
  }

  /** Activates the servant on the root POA and returns its stringified object reference. */
  public static String serve (org.omg.CORBA.ORB orb, NucFeatureWriterServant servant) throws Exception
  {
    org.omg.PortableServer.POA poa = org.omg.PortableServer.POAHelper.narrow (orb.resolve_initial_references ("RootPOA"));
    poa.the_POAManager ().activate ();
    return orb.object_to_string (poa.servant_to_reference (servant));
  }
} // class NucFeatureWriterServant
