/*
 * Client-side proxy that forwards each NucFeatureWriter operation to a remote object through the
 * CORBA portable stub API. Every method follows one pattern: open a request named after the
 * operation, write its arguments in declaration order, invoke it, then read the result from the
 * reply. A user exception arrives as ApplicationException; its repository id is matched against
 * the ids that operation declares and rethrown as the typed exception, and an unmatched id becomes
 * MARSHAL. A RemarshalException re-runs the same method, the reply stream is released on every
 * path, and Java serialization stores the object reference as a string.
 */
package nsdb;

import nsdb.NucFeaturePackage.Qualifier;

import type.DbXref;

/**
 * The class holds no per-call state of its own; the delegate set on the ObjectImpl supplies the
 * target reference, so a stub can only send requests once a delegate has been attached, either by
 * the ORB or by readObject.
 */
public class _NucFeatureWriterStub extends org.omg.CORBA.portable.ObjectImpl implements NucFeatureWriter
{

  /**
   * The datestamp goes first, then key, location and the qualifier list; this order must match the
   * order in which the server unmarshals them, or every later field is misread.
   */
  public void set (Datestamp datestamp, String key, String location, Qualifier[] qualifierList) throws InvalidKey, LocationParse, type.IndexOutOfRange, type.InvalidRelation, QualifierParse, InvalidQualifier, OutOfDate, ReadOnlyException
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  // Passing true asks for a reply, so _invoke waits for the server's answer instead of sending the
  // request one-way.
  org.omg.CORBA.portable.OutputStream $out = _request ("set", true);

  nsdb.DatestampHelper.write ($out, datestamp);
  $out.write_string (key);
  $out.write_string (location);
  nsdb.NucFeaturePackage.QualifierListHelper.write ($out, qualifierList);
  // _invoke returns the reply stream on success; a declared exception from the server surfaces as
  // ApplicationException instead, and an ORB system exception passes straight out with $in still
  // null.
  $in = _invoke ($out);
  return;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    // The exception body is read from this stream by the matching helper, and keeping it in $in
    // lets the finally block release it.
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      // Ids are compared as exact strings including the version suffix, so an id that differs in
      // any character, for example one ending in :1.1, falls through to MARSHAL.
      if ($_id.equals ("IDL:nsdb/InvalidKey:1.0"))
        throw nsdb.InvalidKeyHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/LocationParse:1.0"))
        throw nsdb.LocationParseHelper.read ($in);
      else if ($_id.equals ("IDL:type/IndexOutOfRange:1.0"))
        throw type.IndexOutOfRangeHelper.read ($in);
      else if ($_id.equals ("IDL:type/InvalidRelation:1.0"))
        throw type.InvalidRelationHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/QualifierParse:1.0"))
        throw nsdb.QualifierParseHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/InvalidQualifier:1.0"))
        throw nsdb.InvalidQualifierHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/OutOfDate:1.0"))
        throw nsdb.OutOfDateHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/ReadOnlyException:1.0"))
        throw nsdb.ReadOnlyExceptionHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // RemarshalException asks for the request to be sent again; the retry is a recursive call
      // with the same arguments and has no limit on how often it repeats.
      set (datestamp, key, location, qualifierList        );
    } finally {
      // Runs after a normal return, after an exception and after the retry returns, handing the
      // reply stream back to the ORB; $in is null when _invoke threw before any reply existed.
      _releaseReply ($in);
    }
  } // set

  /**
   * Sends only the datestamp and the new key; its exception list is narrower than that of set, so
   * a LocationParse or QualifierParse id arriving here would end up as MARSHAL.
   */
  public void setKey (Datestamp datestamp, String key) throws InvalidKey, type.InvalidRelation, OutOfDate, ReadOnlyException
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("setKey", true);

  nsdb.DatestampHelper.write ($out, datestamp);
  $out.write_string (key);
  $in = _invoke ($out);
  return;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      if ($_id.equals ("IDL:nsdb/InvalidKey:1.0"))
        throw nsdb.InvalidKeyHelper.read ($in);
      else if ($_id.equals ("IDL:type/InvalidRelation:1.0"))
        throw type.InvalidRelationHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/OutOfDate:1.0"))
        throw nsdb.OutOfDateHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/ReadOnlyException:1.0"))
        throw nsdb.ReadOnlyExceptionHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setKey (datestamp, key        );
    } finally {
      _releaseReply ($in);
    }
  } // setKey

  /**
   * The location travels as an unparsed string, and parse or range errors reach the caller only as
   * LocationParse or IndexOutOfRange sent back by the server.
   */
  public void setLocation (Datestamp datestamp, String location) throws LocationParse, type.IndexOutOfRange, OutOfDate, ReadOnlyException
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("setLocation", true);

  nsdb.DatestampHelper.write ($out, datestamp);
  $out.write_string (location);
  $in = _invoke ($out);
  return;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      if ($_id.equals ("IDL:nsdb/LocationParse:1.0"))
        throw nsdb.LocationParseHelper.read ($in);
      else if ($_id.equals ("IDL:type/IndexOutOfRange:1.0"))
        throw type.IndexOutOfRangeHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/OutOfDate:1.0"))
        throw nsdb.OutOfDateHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/ReadOnlyException:1.0"))
        throw nsdb.ReadOnlyExceptionHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setLocation (datestamp, location        );
    } finally {
      _releaseReply ($in);
    }
  } // setLocation

  /**
   * Writes the whole qualifier array as one sequence through QualifierListHelper, whereas
   * setQualifier below sends a single element through QualifierHelper.
   */
  public void setQualifiers (Datestamp datestamp, Qualifier[] qualifierList) throws type.InvalidRelation, QualifierParse, InvalidQualifier, OutOfDate, ReadOnlyException
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("setQualifiers", true);

  nsdb.DatestampHelper.write ($out, datestamp);
  nsdb.NucFeaturePackage.QualifierListHelper.write ($out, qualifierList);
  $in = _invoke ($out);
  return;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      if ($_id.equals ("IDL:type/InvalidRelation:1.0"))
        throw type.InvalidRelationHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/QualifierParse:1.0"))
        throw nsdb.QualifierParseHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/InvalidQualifier:1.0"))
        throw nsdb.InvalidQualifierHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/OutOfDate:1.0"))
        throw nsdb.OutOfDateHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/ReadOnlyException:1.0"))
        throw nsdb.ReadOnlyExceptionHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setQualifiers (datestamp, qualifierList        );
    } finally {
      _releaseReply ($in);
    }
  } // setQualifiers

  /**
   * Declares the same exception set as setQualifiers; only the payload written after the datestamp
   * differs.
   */
  public void setQualifier (Datestamp datestamp, Qualifier qualifier) throws type.InvalidRelation, QualifierParse, InvalidQualifier, OutOfDate, ReadOnlyException
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("setQualifier", true);

  nsdb.DatestampHelper.write ($out, datestamp);
  nsdb.NucFeaturePackage.QualifierHelper.write ($out, qualifier);
  $in = _invoke ($out);
  return;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      if ($_id.equals ("IDL:type/InvalidRelation:1.0"))
        throw type.InvalidRelationHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/QualifierParse:1.0"))
        throw nsdb.QualifierParseHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/InvalidQualifier:1.0"))
        throw nsdb.InvalidQualifierHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/OutOfDate:1.0"))
        throw nsdb.OutOfDateHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/ReadOnlyException:1.0"))
        throw nsdb.ReadOnlyExceptionHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setQualifier (datestamp, qualifier        );
    } finally {
      _releaseReply ($in);
    }
  } // setQualifier

  public void removeQualiferByName (Datestamp datestamp, String name) throws type.InvalidRelation, OutOfDate, ReadOnlyException
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  // The server matches the operation by this exact string, so it must keep this spelling even if
  // the Java method is renamed.
  org.omg.CORBA.portable.OutputStream $out = _request ("removeQualiferByName", true);

  nsdb.DatestampHelper.write ($out, datestamp);
  $out.write_string (name);
  $in = _invoke ($out);
  return;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      if ($_id.equals ("IDL:type/InvalidRelation:1.0"))
        throw type.InvalidRelationHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/OutOfDate:1.0"))
        throw nsdb.OutOfDateHelper.read ($in);
      else if ($_id.equals ("IDL:nsdb/ReadOnlyException:1.0"))
        throw nsdb.ReadOnlyExceptionHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      removeQualiferByName (datestamp, name        );
    } finally {
      _releaseReply ($in);
    }
  } // removeQualiferByName

  /**
   * Takes no arguments, so the request carries only the operation name.
   */
  public Datestamp getDatestamp ()
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("getDatestamp", true);

  $in = _invoke ($out);
  // The result is read only after _invoke succeeds, so a failed call never returns a partly built
  // Datestamp.
  Datestamp $result = nsdb.DatestampHelper.read ($in);
  return $result;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      // No user exceptions are declared for this operation, so any ApplicationException, whatever
      // its id, becomes MARSHAL carrying that id.
      throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The value returned by the retry becomes this call's result.
      return getDatestamp (        );
    } finally {
      _releaseReply ($in);
    }
  } // getDatestamp

  /**
   * NoResult is the only declared failure; every other user exception id turns into MARSHAL.
   */
  public Qualifier[] getQualifiers () throws type.NoResult
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("getQualifiers", true);

  $in = _invoke ($out);
  // The sequence length comes from the reply, so an empty array is a possible result alongside the
  // NoResult exception.
  Qualifier $result[] = nsdb.NucFeaturePackage.QualifierListHelper.read ($in);
  return $result;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      if ($_id.equals ("IDL:type/NoResult:1.0"))
        throw type.NoResultHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getQualifiers (        );
    } finally {
      _releaseReply ($in);
    }
  } // getQualifiers

  /**
   * The name is the only argument and is written before invoking; NoResult and InvalidRelation are
   * the two ids mapped back to typed exceptions.
   */
  public Qualifier getQualifier (String qualifier_name) throws type.NoResult, type.InvalidRelation
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("getQualifier", true);

  $out.write_string (qualifier_name);
  $in = _invoke ($out);
  Qualifier $result = nsdb.NucFeaturePackage.QualifierHelper.read ($in);
  return $result;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      if ($_id.equals ("IDL:type/NoResult:1.0"))
        throw type.NoResultHelper.read ($in);
      else if ($_id.equals ("IDL:type/InvalidRelation:1.0"))
        throw type.InvalidRelationHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getQualifier (qualifier_name        );
    } finally {
      _releaseReply ($in);
    }
  } // getQualifier

  /**
   * Reads a DbXref sequence with the list helper from the type package; no user exceptions are
   * declared, so any ApplicationException becomes MARSHAL.
   */
  public DbXref[] getNucSeqs ()
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("getNucSeqs", true);

  $in = _invoke ($out);
  DbXref $result[] = type.DbXrefListHelper.read ($in);
  return $result;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getNucSeqs (        );
    } finally {
      _releaseReply ($in);
    }
  } // getNucSeqs

  /**
   * The result is decoded by FeatureLocationHelper, and NoResult is the only declared failure.
   */
  public FeatureLocation getLocation () throws type.NoResult
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("getLocation", true);

  $in = _invoke ($out);
  FeatureLocation $result = nsdb.FeatureLocationHelper.read ($in);
  return $result;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      if ($_id.equals ("IDL:type/NoResult:1.0"))
        throw type.NoResultHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getLocation (        );
    } finally {
      _releaseReply ($in);
    }
  } // getLocation

  public String getFeatureId ()
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("getFeatureId", true);

  $in = _invoke ($out);
  // The feature id comes back as a plain IDL string read straight from the reply.
  String $result = $in.read_string ();
  return $result;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getFeatureId (        );
    } finally {
      _releaseReply ($in);
    }
  } // getFeatureId

  public String getKey ()
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("getKey", true);

  $in = _invoke ($out);
  // The key is read directly as a string, with no helper involved.
  String $result = $in.read_string ();
  return $result;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getKey (        );
    } finally {
      _releaseReply ($in);
    }
  } // getKey

  public int getFeatureVersion ()
{
org.omg.CORBA.portable.InputStream $in = null;
try {
  org.omg.CORBA.portable.OutputStream $out = _request ("getFeatureVersion", true);

  $in = _invoke ($out);
  // The IDL unsigned long is read into a signed Java int, so a wire value of 4294967295 arrives as
  // -1 and any value above 2147483647 arrives as a negative number.
  int $result = $in.read_ulong ();
  return $result;
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    $in = $ex.getInputStream ();
    String $_id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getFeatureVersion (        );
    } finally {
      _releaseReply ($in);
    }
  } // getFeatureVersion

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:nsdb/NucFeatureWriter:1.0", 
    "IDL:nsdb/NucFeature:1.0", 
    "IDL:seqdb/Feature:1.0"};

  /**
   * Returns a copy so that callers cannot change the shared static id list.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Restores the stub from the string written by writeObject: an ORB turns the string back into an
   * object reference, and this stub takes over that reference's delegate.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null args and properties leave ORB.init with its default settings; the cast requires
     // string_to_object to return an ObjectImpl, otherwise a ClassCastException is thrown.
     org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init (args, props).string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
  }

  /**
   * Only the stringified object reference is written; writeUTF throws UTFDataFormatException if
   * the encoded string exceeds 65535 bytes.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     String str = org.omg.CORBA.ORB.init (args, props).object_to_string (this);
     s.writeUTF (str);
  }
} // class _NucFeatureWriterStub
