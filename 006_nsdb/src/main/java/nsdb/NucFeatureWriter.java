/*
 * Declares the remote operations on one nucleotide feature. There are six writers, each taking a
 * Datestamp and each able to raise OutOfDate or ReadOnlyException. The readers return the key,
 * location, qualifiers, nucleotide cross-references, id and version.
 */
package nsdb;

import nsdb.NucFeaturePackage.Qualifier;

import type.DbXref;

/**
 * A writable nucleotide-sequence feature: each write carries the datestamp the client last read.
 */
public interface NucFeatureWriter extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
  /**
   * Declares exactly the union of the exceptions of setKey, setLocation and setQualifiers.
   */
  void set (Datestamp datestamp, String key, String location, Qualifier[] qualifierList) throws InvalidKey, LocationParse, type.IndexOutOfRange, type.InvalidRelation, QualifierParse, InvalidQualifier, OutOfDate, ReadOnlyException;
  void setKey (Datestamp datestamp, String key) throws InvalidKey, type.InvalidRelation, OutOfDate, ReadOnlyException;
  void setLocation (Datestamp datestamp, String location) throws LocationParse, type.IndexOutOfRange, OutOfDate, ReadOnlyException;
  void setQualifiers (Datestamp datestamp, Qualifier[] qualifierList) throws type.InvalidRelation, QualifierParse, InvalidQualifier, OutOfDate, ReadOnlyException;
  void setQualifier (Datestamp datestamp, Qualifier qualifier) throws type.InvalidRelation, QualifierParse, InvalidQualifier, OutOfDate, ReadOnlyException;
  void removeQualiferByName (Datestamp datestamp, String name) throws type.InvalidRelation, OutOfDate, ReadOnlyException;
  Datestamp getDatestamp ();
  /**
   * getQualifiers, getQualifier and getLocation are the only readers that declare NoResult, and
   * getQualifier also declares InvalidRelation.
   */
  Qualifier[] getQualifiers () throws type.NoResult;
  Qualifier getQualifier (String qualifier_name) throws type.NoResult, type.InvalidRelation;
  DbXref[] getNucSeqs ();
  FeatureLocation getLocation () throws type.NoResult;
  String getFeatureId ();
  String getKey ();
  int getFeatureVersion ();
} // interface NucFeatureWriter
