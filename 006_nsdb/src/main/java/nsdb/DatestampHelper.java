/*
 * Marshals a Datestamp as one unsigned long, with no repository ID in front, and reads it back
 * into value the same way.
 */
package nsdb;


abstract public class DatestampHelper
{
  private static String  _id = "IDL:nsdb/Datestamp:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.Datestamp read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.Datestamp value = new nsdb.Datestamp ();
    value.value = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.Datestamp value)
  {
    ostream.write_ulong (value.value);
  }

}
