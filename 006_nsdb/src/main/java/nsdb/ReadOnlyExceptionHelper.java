/*
 * Marshals ReadOnlyException as nothing but its repository ID. Read drops that string without
 * checking it and returns a fresh exception, so no text given when it was thrown crosses the
 * stream.
 */
package nsdb;


abstract public class ReadOnlyExceptionHelper
{
  private static String  _id = "IDL:nsdb/ReadOnlyException:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.ReadOnlyException read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.ReadOnlyException value = new nsdb.ReadOnlyException ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.ReadOnlyException value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
