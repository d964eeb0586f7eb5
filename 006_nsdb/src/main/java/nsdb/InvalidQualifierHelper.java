/*
 * Marshals the field-less InvalidQualifier exception as just its repository ID; read consumes that
 * string without checking it and returns a new InvalidQualifier.
 */
package nsdb;


abstract public class InvalidQualifierHelper
{
  private static String  _id = "IDL:nsdb/InvalidQualifier:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.InvalidQualifier read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.InvalidQualifier value = new nsdb.InvalidQualifier ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.InvalidQualifier value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
