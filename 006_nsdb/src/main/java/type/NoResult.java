/*
 * Its message is the repository ID alone, or the ID, two spaces and the reason.
 */
package type;

public final class NoResult extends org.omg.CORBA.UserException
{

  public NoResult ()
  {
    super(NoResultHelper.id ());
  } // ctor


  public NoResult (String $reason)
  {
    super(NoResultHelper.id() + "  " + $reason);
  } // ctor

} // class NoResult
