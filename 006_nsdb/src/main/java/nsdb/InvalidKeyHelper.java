/*
 * Marshals the field-less InvalidKey exception as just its repository ID; read consumes that
 * string without checking it and returns a new InvalidKey.
 */
package nsdb;


abstract public class InvalidKeyHelper
{
  private static String  _id = "IDL:nsdb/InvalidKey:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.InvalidKey read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.InvalidKey value = new nsdb.InvalidKey ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.InvalidKey value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
