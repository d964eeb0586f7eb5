/*
 * Marshals QualifierParse as its repository ID followed by the reason string. Read skips the ID
 * without checking it and then fills reason, so both sides must keep this order.
 */
package nsdb;


abstract public class QualifierParseHelper
{
  private static String  _id = "IDL:nsdb/QualifierParse:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.QualifierParse read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.QualifierParse value = new nsdb.QualifierParse ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.QualifierParse value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.reason);
  }

}
