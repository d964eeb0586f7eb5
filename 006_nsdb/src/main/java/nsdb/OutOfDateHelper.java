/*
 * Marshals OutOfDate as its repository ID alone. Write sends only id(), and read consumes that
 * string without comparing it to id() and returns an exception with no reason.
 */
package nsdb;


abstract public class OutOfDateHelper
{
  private static String  _id = "IDL:nsdb/OutOfDate:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.OutOfDate read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.OutOfDate value = new nsdb.OutOfDate ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.OutOfDate value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
