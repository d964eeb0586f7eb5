/*
 * Marshals the InexactLocation exception as its repository ID followed by the reason; read
 * discards the ID without checking it and fills only the reason, so the two methods must stay in
 * step.
 */
package nsdb;


abstract public class InexactLocationHelper
{
  private static String  _id = "IDL:nsdb/InexactLocation:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.InexactLocation read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.InexactLocation value = new nsdb.InexactLocation ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.InexactLocation value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.reason);
  }

}
