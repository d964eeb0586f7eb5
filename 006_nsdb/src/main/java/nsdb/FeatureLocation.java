package nsdb;

/**
 * IDL struct of a parsed GenBank-style location: first and last position, and the strand.
 */
public final class FeatureLocation implements org.omg.CORBA.portable.IDLEntity
{
  public int start = (int)0;
  public int end = (int)0;
  public boolean complement = false;

  public FeatureLocation ()
  {
  } // ctor

  public FeatureLocation (int _start, int _end, boolean _complement)
  {
    start = _start;
    end = _end;
    complement = _complement;
  } // ctor

} // class FeatureLocation
