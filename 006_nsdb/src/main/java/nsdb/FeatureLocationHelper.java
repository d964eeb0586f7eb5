/*
 * Marshals a FeatureLocation as start and end, each an unsigned long, followed by the complement
 * flag as a boolean, and read takes them in that order. Each unsigned long lives in a Java int, so
 * values above Integer.MAX_VALUE read back negative.
 */
package nsdb;


abstract public class FeatureLocationHelper
{
  private static String  _id = "IDL:nsdb/FeatureLocation:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.FeatureLocation read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.FeatureLocation value = new nsdb.FeatureLocation ();
    value.start = istream.read_ulong ();
    value.end = istream.read_ulong ();
    value.complement = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.FeatureLocation value)
  {
    ostream.write_ulong (value.start);
    ostream.write_ulong (value.end);
    ostream.write_boolean (value.complement);
  }

}
