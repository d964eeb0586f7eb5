/*
 * User exception whose message is its repository ID, with two spaces and the reason appended when
 * one is given.
 */
package type;

public final class InvalidRelation extends org.omg.CORBA.UserException
{

  public InvalidRelation ()
  {
    super(InvalidRelationHelper.id ());
  } // ctor


  public InvalidRelation (String $reason)
  {
    super(InvalidRelationHelper.id() + "  " + $reason);
  } // ctor

} // class InvalidRelation
