/*
 * Marshals the LocationParse exception as its repository ID followed by the reason string; read
 * discards the ID without checking it and fills only the reason, so write and read must keep this
 * order.
 */
package nsdb;


abstract public class LocationParseHelper
{
  private static String  _id = "IDL:nsdb/LocationParse:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.LocationParse read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.LocationParse value = new nsdb.LocationParse ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.LocationParse value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.reason);
  }

}
