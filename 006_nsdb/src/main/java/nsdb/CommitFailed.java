/*
 * CORBA user exception tagged with CommitFailedHelper's id; reason stays null unless passed, and
 * the two-argument constructor also appends $reason to the message after two spaces.
 */
package nsdb;

public final class CommitFailed extends org.omg.CORBA.UserException
{
  public String reason = null;

  public CommitFailed ()
  {
    super(CommitFailedHelper.id ());
  } // ctor

  public CommitFailed (String _reason)
  {
    super(CommitFailedHelper.id ());
    reason = _reason;
  } // ctor


  public CommitFailed (String $reason, String _reason)
  {
    super(CommitFailedHelper.id() + "  " + $reason);
    reason = _reason;
  } // ctor

} // class CommitFailed
