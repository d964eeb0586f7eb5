/*
 * CORBA user exception with no fields; the String constructor appends its argument to the helper
 * id after two spaces.
 */
package nsdb;

public final class InvalidKey extends org.omg.CORBA.UserException
{

  public InvalidKey ()
  {
    super(InvalidKeyHelper.id ());
  } // ctor


  public InvalidKey (String $reason)
  {
    super(InvalidKeyHelper.id() + "  " + $reason);
  } // ctor

} // class InvalidKey
