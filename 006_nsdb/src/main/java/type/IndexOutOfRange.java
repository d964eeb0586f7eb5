/*
 * Its message is the repository ID, followed by two spaces and the reason when one is given.
 */
package type;

public final class IndexOutOfRange extends org.omg.CORBA.UserException
{

  public IndexOutOfRange ()
  {
    super(IndexOutOfRangeHelper.id ());
  } // ctor


  public IndexOutOfRange (String $reason)
  {
    super(IndexOutOfRangeHelper.id() + "  " + $reason);
  } // ctor

} // class IndexOutOfRange
