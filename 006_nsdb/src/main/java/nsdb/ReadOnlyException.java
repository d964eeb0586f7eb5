/*
 * CORBA user exception with no fields, tagged with ReadOnlyExceptionHelper's id; the String
 * constructor appends its argument after two spaces.
 */
package nsdb;

public final class ReadOnlyException extends org.omg.CORBA.UserException
{

  public ReadOnlyException ()
  {
    super(ReadOnlyExceptionHelper.id ());
  } // ctor


  public ReadOnlyException (String $reason)
  {
    super(ReadOnlyExceptionHelper.id() + "  " + $reason);
  } // ctor

} // class ReadOnlyException
