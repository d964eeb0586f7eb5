/*
 * Marshals IndexOutOfRange as its repository ID alone. A reason added to the message is therefore
 * lost, and read returns an exception whose message is just the ID.
 */
package type;


abstract public class IndexOutOfRangeHelper
{
  private static String  _id = "IDL:type/IndexOutOfRange:1.0";

  public static String id ()
  {
    return _id;
  }

  public static type.IndexOutOfRange read (org.omg.CORBA.portable.InputStream istream)
  {
    type.IndexOutOfRange value = new type.IndexOutOfRange ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, type.IndexOutOfRange value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
