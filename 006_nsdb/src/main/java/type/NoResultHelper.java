/*
 * Writes NoResult as just its repository ID. Read skips that string and returns a NoResult without
 * a reason, so a reason given when it was thrown does not arrive.
 */
package type;


abstract public class NoResultHelper
{
  private static String  _id = "IDL:type/NoResult:1.0";

  public static String id ()
  {
    return _id;
  }

  public static type.NoResult read (org.omg.CORBA.portable.InputStream istream)
  {
    type.NoResult value = new type.NoResult ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, type.NoResult value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
