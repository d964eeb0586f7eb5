/*
 * Marshals the CommitFailed exception for CORBA streams: write puts the repository ID and then the
 * reason string, and read skips the leading ID unchecked before reading the reason, so both
 * methods must keep this order.
 */
package nsdb;


abstract public class CommitFailedHelper
{
  private static String  _id = "IDL:nsdb/CommitFailed:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.CommitFailed read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.CommitFailed value = new nsdb.CommitFailed ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.CommitFailed value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.reason);
  }

}
