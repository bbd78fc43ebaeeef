/*
 * Describes what an instrument needs and supports, read from a text specification of KEY=value
 * lines, and decides whether the installed plug-ins can serve it. A constructor hands the text to
 * parse, which fills the flags, app-host strings, SCPI data and per-requirement option bytes, and
 * builds a PluginRequirements list from the INEED= lines. pluginSupport then runs; it must follow
 * parse because it reads that list, and it matches each requirement to a distinct plug-in from
 * PlugIns. Each PluginRequirement holds a class name plus optional groups of business unit, site,
 * family and model filters, checked against a PlugIn. Results are read back through
 * package-private getters.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

class InstrumentRequirements {
  private boolean       wizard              = false;
  /**
   * Stays at the largest int when the specification has no readable SEQUENCE= line.
   */
  private int           sequence            = Integer.MAX_VALUE;
  private boolean       viewerSupported     = false;
  private boolean       plugInSupported     = false;
  private Technology    technology          = new Technology();
  private String        fileName            = "";
  private boolean       remoteControlled    = false;
  private boolean       remoteControlScpi   = false;
  private boolean       fileLaunchSupported = false;
  private boolean       testPlanSupported   = false;
  private String        extension           = "";
  private String        safeExtension       = "";
  private String        scpiId              = "";
  /**
   * Created only when a non-empty SCPISUBSYSTEM= line is seen, so it stays null when there is
   * none.
   */
  private Vector<String>         scpiSubsystems      = null;

  // application host support
  String                appCmdLine          = null;
  String                appWorkingDir       = null;
  String                appTitle            = null;
  String                appDescription      = null;
  String                appIcon             = null;

  /**
   * Both version parts read X until a VERSION= line is parsed.
   */
  private String        versionMinor        = "X";
  private String        versionMajor        = "X";

  /**
   * One row per plug-in requirement, listing the PlugIns indices of every plug-in that meets it;
   * filled only when the instrument is fully plug-in supported, otherwise null.
   */
  private int           candidatePlugins[][] = null;

  /**
   * One option byte per plug-in requirement, unpacked from the INEEDOPTIONS= value.
   */
  private int           pluginOptions[]     = null;

  private static final String NEWLINE       = "\r\n";

  /**
   * Built from the INEED= lines during parse and consulted by pluginSupport.
   */
  private PluginRequirements pluginRequirements;

  private static String LOCALE_LANG     = (Locale.getDefault()).getLanguage();
  /**
   * Language plus an underscore and the country, such as en_US, or just the language when the
   * default locale has no country; used to pick the localized TITLE_ and DESCRIPTION_ lines.
   */
  private static String LOCALE_LANG_EXT = (Locale.getDefault()).getLanguage() +
      ((Locale.getDefault()).getCountry().length() == 0? "": "_"+(Locale.getDefault()).getCountry() );

  /**
   * Reads the whole file into a buffer sized by its length and decodes it with the platform
   * default charset; the file name becomes fileName, though a FILENAME= line in the text can
   * replace it.
   */
  InstrumentRequirements (File requirementFile) throws MalformedPluginRequirementException, FileNotFoundException, IOException{
    fileName = requirementFile.getName();
    byte[] bfr = new byte[(int)(requirementFile.length())];
    FileInputStream inStream = new FileInputStream(requirementFile);
    try {
      inStream.read(bfr);
    } finally {
      inStream.close();
    }
    parse(new String(bfr));
    // pluginSupport has to come after parse, since it reads the pluginRequirements that parse
    // builds.
    pluginSupport();
  }
  
  /**
   * Works like the file constructor, but fileName stays empty unless the text has a FILENAME=
   * line.
   */
  InstrumentRequirements(String requirementSpec) throws MalformedPluginRequirementException{
    parse(requirementSpec);
    pluginSupport();
  }
  
  // Copies the viewer settings of a plugin-supported requirement, without plugin support
  InstrumentRequirements(InstrumentRequirements viewerOnly) throws MalformedPluginRequirementException{
    // Only a plug-in supported source is accepted; any other source throws.
    if (!viewerOnly.isPlugInSupported())
      throw new MalformedPluginRequirementException("Not plugin supported");
    
    try {
      pluginRequirements = new PluginRequirements("");
    } catch (Throwable t) {
        t.printStackTrace();
    }
    
    pluginRequirements = null;
    plugInSupported = false;
    
    // The Technology object is shared with the source rather than copied; remote control, file
    // launch, test plan, extension and SCPI fields keep their defaults, and candidatePlugins and
    // pluginOptions stay null.
    this.technology = viewerOnly.getTechnology();
    this.wizard = viewerOnly.isWizard();
    this.sequence = viewerOnly.getSequence();
    this.viewerSupported = viewerOnly.isViewerSupported();
    this.fileName = viewerOnly.getFileName();
    this.appCmdLine = viewerOnly.getAppCmdLine();
    this.appWorkingDir = viewerOnly.getAppWorkingDir();
    this.appTitle = viewerOnly.getAppTitle();
    this.appDescription = viewerOnly.getAppDescription();
    this.appIcon = viewerOnly.getAppIcon();
    this.versionMajor = viewerOnly.getVersionMajor();
    this.versionMinor = viewerOnly.getVersionMinor();
  }

  boolean isWizard(){
    return wizard;
  }

  boolean isViewerSupported(){
    return viewerSupported;
  }

  boolean isPlugInSupported(){
    return plugInSupported;
  }

  boolean isAppHost() {
    // True only when a non-empty CMDLINE= value was parsed, because parse turns an empty one into
    // null.
    return (appCmdLine != null);
  }

  String getAppCmdLine() {
    return appCmdLine;
  }

  String getAppWorkingDir() {
    return appWorkingDir;
  }

  String getAppTitle() {
    return appTitle;
  }

  String getAppDescription() {
    return appDescription;
  }

  String getAppIcon() {
    return appIcon;
  }

  boolean isSupported(){
    return (viewerSupported || plugInSupported);
  }

  Technology getTechnology(){
    return technology;
  }

  int getSequence(){
    return sequence;
  }

  String getFileName(){
    return fileName;
  }

  String getClassName(){
    // Puts the package back in front of fileName; parse drops the same number of characters from a
    // FILENAME= value.
    return "com.telromex.cma5000." + fileName;
  }

  String getVersionMinor (){
    return versionMinor;
  }

  String getVersionMajor (){
    return versionMajor;
  }

  String getTechnologyName(){
    return technology.getName();
  }

  int[][] getPluginCandidates(){
    // Null unless pluginSupport found full support.
    return candidatePlugins;
  }

  int[] getPluginOptions(){
    return pluginOptions;
  }

  boolean isRemoteControlled(){
    return remoteControlled;
  }

  boolean isRemoteControlScpi() {
    return remoteControlScpi;
  }

  boolean isFileLaunchSupported(){
    return fileLaunchSupported;
  }

  boolean isTestPlanSupported(){
    return testPlanSupported;
  }
  
  String getExtension(){
    return extension;
  }

  String getSafeExtension(){
    return safeExtension;
  }

  String getScpiId(){
    return scpiId;
  }

  /**
   * Returns the live vector, or null when no SCPISUBSYSTEM= line was given.
   */
  Vector getScpiSubsystems(){
    return scpiSubsystems;
  }
  
  // Replace backslash-u hex escapes (four hex digits) with the characters they represent.
  private String covertWideChars(String text){
    StringBuffer sb = new StringBuffer();
    for(int i=0; i<text.length(); i++){
      // Needs six characters from i onward: the backslash, the u and four hex digits; for example
      // backslash, u, 0041 becomes A.
      if( (i+5) < text.length() && text.charAt(i) == '\\' && text.charAt(i+1) == 'u'){
        try{
          char c = (char)Integer.parseInt(text.substring(i+2, i+6), 16);
          // Adding five here plus the loop's own increment skips all six characters of the escape.
          i+=5;
          sb.append(c);
        }
        catch(NumberFormatException exception){
          // When the four characters are not hex, only the backslash is copied and scanning
          // resumes at the u, so the text passes through unchanged.
          sb.append(text.charAt(i));
        }
      }
      else{
        sb.append(text.charAt(i));
      }
    }
    return sb.toString();
  }

  // parse instrument requirement string Instrument = class [... support specifications ...]
  private void parse (String requirementSpec) throws MalformedPluginRequirementException{
    // Built first so pluginOptions can be sized to the number of INEED= lines; a malformed INEED=
    // line throws out of parse.
    pluginRequirements = new PluginRequirements(requirementSpec); // may throw exception

    int numRequirements = pluginRequirements.getNumRequirements();
    pluginOptions = new int[numRequirements];
    for(int i = 0; i < numRequirements; i++)
      pluginOptions[i] = 0;

    try {
      // CR and LF each count as a delimiter, so both CRLF and bare LF lines split, and blank lines
      // are skipped.
      StringTokenizer tokenizer = new StringTokenizer(requirementSpec, NEWLINE);
      String originalCase;
      String line;
      boolean foundTitle = false;
      boolean foundDescription = false;
      boolean foundTechnologyGroup = false;

      // The loop has no exit test; it ends when nextToken runs out of lines and throws
      // NoSuchElementException, which is caught at the end.
      while(true){
        originalCase = tokenizer.nextToken();
        // Keys are matched on an upper-case copy, so they are case-insensitive; most values are
        // taken from originalCase to keep their case.
        line = originalCase.toUpperCase();

        if(line.equals("VIEWERSUPPORTED=TRUE"))
          viewerSupported = true;
        else if(line.equals("WIZARDSUPPORTED=TRUE"))
          wizard = true;
        else if(line.startsWith("TECHNOLOGYGROUP=")){
          // Technology receives the upper-cased value, since it comes from line.
          technology = new Technology(line.substring("TECHNOLOGYGROUP=".length()));
        }
        else if(line.startsWith("SEQUENCE=")){
          // Only the first whitespace-separated word is parsed; a non-number is reported to
          // SystemMonitor and the previous sequence is kept.
          StringTokenizer tok = new StringTokenizer(line.substring("SEQUENCE=".length()));
          try{
            sequence = Integer.parseInt(tok.nextToken());
          }
          catch(Exception exception){
            SystemMonitor.throwable(exception);
          }
        }
        else if (line.startsWith("VERSION=")) {
          try{
            // Placeholders are set first so a partial value still leaves both fields defined:
            // VERSION=3.12 gives major 3 and minor 12, while VERSION=3 leaves the invalid minor
            // placeholder; parts after a second dot are ignored, and values are upper-cased.
            versionMajor = "Invalid Major version";
            versionMinor = "Invalid Minor version";
            StringTokenizer tok = new StringTokenizer(line.substring("VERSION=".length()), ".");
            versionMajor = tok.nextToken();
            versionMinor = tok.nextToken();
          }
          catch(Exception exception){

          }
        }
        // application host properties -----------------------
        else if (line.startsWith("CMDLINE=")) {
          line = originalCase.trim();
          // The value comes from the original, trimmed line, so the stored command line keeps its
          // case. An empty value means this is not an app host.
          appCmdLine = WinUtility.ExpandPath(line.substring("CMDLINE=".length()));
          if (appCmdLine.length() == 0)
            appCmdLine = null;
        }
        else if (line.startsWith("WORKINGDIR=")) {
          // As with CMDLINE, the trimmed original line is used so the path keeps its case, and an
          // empty value becomes null.
          line = originalCase.trim();
          appWorkingDir = WinUtility.ExpandPath(line.substring("WORKINGDIR=".length()));
          if (appWorkingDir.length() == 0)
            appWorkingDir = null;
        }
		    else if (line.startsWith("TITLE=")) {
          // A plain TITLE= line counts only until a localized title is found, and a localized line
          // that comes later still overrides it.
          if (!foundTitle) {
            appTitle = originalCase.substring("TITLE=".length());
            if (appTitle.length() == 0)
              appTitle = null;
          }
        }
  		  else if(line.startsWith("TITLE_"+LOCALE_LANG.toUpperCase()+"=") ) {
          // Setting foundTitle stops any later plain TITLE= line from replacing this one;
          // localized values may hold backslash-u escapes, which covertWideChars decodes.
          foundTitle = true;
          appTitle = covertWideChars(originalCase.substring( ("TITLE_"+(LOCALE_LANG.toUpperCase())+"=").length() ));
          if (appTitle.length() == 0)
            appTitle = null;
        }
  		  else if(line.startsWith("TITLE_"+LOCALE_LANG_EXT.toUpperCase()+"=") ) {
          foundTitle = true;
          appTitle = covertWideChars(originalCase.substring( ("TITLE_"+(LOCALE_LANG_EXT.toUpperCase())+"=").length() ));
          if (appTitle.length() == 0)
            appTitle = null;
        }
		    else if (line.startsWith("DESCRIPTION=")) {
          // Same precedence as the title: the plain value yields to any localized DESCRIPTION_
          // line.
          if (!foundDescription) {
            appDescription = originalCase.substring("DESCRIPTION=".length());
            if (appDescription.length() == 0)
              appDescription = null;
          }
        }
  		  else if(line.startsWith("DESCRIPTION_"+LOCALE_LANG.toUpperCase()+"=") ) {
          foundDescription = true;
          appDescription = covertWideChars(originalCase.substring( ("DESCRIPTION=_"+(LOCALE_LANG.toUpperCase())+"").length() ));
          if (appDescription.length() == 0)
            appDescription = null;
        }
  		  else if(line.startsWith("DESCRIPTION_"+LOCALE_LANG_EXT.toUpperCase()+"=") ) {
          foundDescription = true;
          appDescription = covertWideChars(originalCase.substring( ("DESCRIPTION=_"+(LOCALE_LANG_EXT.toUpperCase())+"").length() ));
          if (appDescription.length() == 0)
            appDescription = null;
        }
		    else if (line.startsWith("ICON=")) {
          // Unlike CMDLINE and WORKINGDIR, the value is not trimmed; an empty expanded result
          // means no icon.
          appIcon = WinUtility.ExpandPath(originalCase.substring("ICON=".length()));
          if (appIcon.length() == 0)
            appIcon = null;
        }
        else if(line.startsWith("FILENAME="))
          fileName = originalCase.substring("FILENAME=com.telromex.cma5000.".length());
        else if (line.startsWith("INEEDOPTIONS=")) {
          // Only the first word is read; parse errors go to SystemMonitor and leave the remaining
          // options as they were.
          StringTokenizer tok = new StringTokenizer(line.substring("INEEDOPTIONS=".length()));
          try{
            int options = Integer.parseInt(tok.nextToken());
            int optionDivisor = 1;
            for(int i = 0; i < numRequirements; i++){
              // Each requirement takes one byte, lowest first: a value of 513 with two
              // requirements gives option 1 for the first and 2 for the second.
              pluginOptions[i] = (options & (255*optionDivisor))/optionDivisor;
              optionDivisor *= 256;
            }
          }
          catch(Exception exception){
            SystemMonitor.throwable(exception);
          }
        }
        else if (line.equals("REMOTECONTROLSUPPORTED=TRUE"))
          remoteControlled = true;
        else if (line.equals("REMOTECONTROLSCPI=TRUE"))
          remoteControlScpi = true;
        else if (line.equals("FILELAUNCHSUPPORTED=TRUE"))
          fileLaunchSupported = true;
        else if (line.equals("TESTPLANSUPPORTED=TRUE"))
          testPlanSupported = true;
        else if(line.startsWith("SCPIID=")) {
          // An empty SCPIID= value turns the default empty string into null.
          scpiId = originalCase.substring("SCPIID=".length());
          if (scpiId.length() == 0)
            scpiId = null;
        }
        else if(line.startsWith("SCPISUBSYSTEM=")) {
          String subSystem = originalCase.substring("SCPISUBSYSTEM=".length());
          // Empty values are skipped, and several lines accumulate in the order they appear.
          if (subSystem != null && subSystem.length() > 0) {
            if (scpiSubsystems == null)
              scpiSubsystems = new Vector<String>(1);
            scpiSubsystems.add(subSystem);
          }
        }
        else if(line.startsWith("EXTENSION=")){
          extension = originalCase.substring("EXTENSION=".length());
          // safeExtension keeps the last non-empty value, while extension follows the last
          // EXTENSION= line even when it is empty.
          if (extension != null && extension.length() > 0 )
            safeExtension = extension;
        }
      }
    }
    catch(NoSuchElementException exception){
    }
  }// end parse

  private int getNumRequiredPlugins(){
    return pluginRequirements.getNumRequirements();
  }

  private boolean isPluginRequirementSupported(int index, PlugIn plugIn){
    return pluginRequirements.isSupported(index, plugIn);
  }

  /**
   * Greedy match: for each requirement in order, the first installed plug-in that meets it and is
   * not yet taken is consumed, and support needs a distinct plug-in for every requirement.
   */
  private void pluginSupport(){
    Vector consumed = new Vector(1);
    int numPlugins = PlugIns.getNumPlugIns();
    int numRequiredPlugins = getNumRequiredPlugins();
    int i, j;


    // obvious case, not enough plugins installed to support
    if(numPlugins < numRequiredPlugins)
      return;
    
    for(i = 0; i < numRequiredPlugins; i++)
      for(j = 0; j < numPlugins; j++){
        PlugIn plugIn;
        if(isPluginRequirementSupported(i, (plugIn = PlugIns.getPlugIn(j)))){
          if(!consumed.contains(plugIn)){
            consumed.add(plugIn);
            // Setting j to numPlugins ends the inner loop, so each requirement consumes at most
            // one plug-in.
            j = numPlugins;
          }
        }
      }
    // With no INEED= lines the instrument is never plug-in supported, even though nothing is
    // required.
    plugInSupported = ((numRequiredPlugins > 0) && (consumed.size() == numRequiredPlugins));

    if(plugInSupported){ // if fully supported, fill in candidate plug ins array
      Vector list = new Vector(4);
      candidatePlugins = new int[numRequiredPlugins][];
      int length;
      for(i = 0; i < numRequiredPlugins; i++){
        // Each row lists every plug-in that meets the requirement, including ones consumed for
        // other requirements; if plug-ins 0 and 2 meet requirement 0, its row is {0, 2}.
        for(j = 0; j < numPlugins; j++)
          if(isPluginRequirementSupported(i, PlugIns.getPlugIn(j)))
            list.add(new Integer(j));

        candidatePlugins[i] = new int[length = list.size()];
        for(j = 0; j < length; j++)
          candidatePlugins[i][j] = ((Integer)list.get(j)).intValue();

        // The list is reused for the next row, so it has to be cleared here.
        list.removeAllElements();
      }
    }
  }
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  class PluginRequirements {
    /**
     * Holds one PluginRequirement per INEED= line, in the order the lines appear.
     */
    private Vector requirements = new Vector(1);
    private static final String NEWLINE = "\r\n";
    private static final String INEED = "INEED=";

    /**
     * Any line starting with INEED=, in any case, becomes a requirement; INEEDOPTIONS= does not
     * match because its sixth character is not =. A malformed requirement throws out, and empty
     * text yields no requirements because the first nextToken already throws.
     */
    PluginRequirements (String requirementSpecs)
            throws MalformedPluginRequirementException {
      
      try {
        StringTokenizer lineTok = new StringTokenizer(requirementSpecs,NEWLINE);
        String line = lineTok.nextToken();
        while (true) {
          if (line.toUpperCase().startsWith(INEED))
            requirements.add( new PluginRequirement(line.substring(INEED.length())) );

          line = lineTok.nextToken();
        }
      }
      catch (NoSuchElementException exception){
      }
    }

    int getNumRequirements(){
      return requirements.size();
    }

    /**
     * index must be below getNumRequirements, or Vector.get throws.
     */
    boolean isSupported(int index, PlugIn plugIn){
      return ((PluginRequirement)requirements.get(index)).isSupported(plugIn);
    }

  } // end class PluginRequirements
  // ---------------------------------------------------------------------------
  // ---------------------------------------------------------------------------
  static class PluginRequirement {
    /**
     * Ends up as the package plus the text before the first semicolon.
     */
    private String        className     = null;
    private Vector        businessUnit  = null;
    private Vector        site          = null;
    private Vector        family        = null;
    private Vector        model         = null;
    private boolean       isAdditive    = true;
    /**
     * Stays true when no plus or minus qualifier follows the class name, in which case only the
     * class name is compared.
     */
    private boolean       classOnly     = true;
    /**
     * Counts the filter groups; each of the four vectors holds one entry per group.
     */
    private int           numPlugDetail = 0;

    private static final String ERROR_PREFIX = "PluginRequirement - malformed, ";

    /**
     * Parses name;+ or -;bu,site,family,model;... where each group needs exactly three commas and
     * an empty field matches anything; for example Otdr;+;,,OT.*, gives one group with empty unit,
     * site and model and the family pattern OT.*.
     */
    PluginRequirement(String specification) throws MalformedPluginRequirementException{
      // Created with whitespace delimiters, but every call passes a semicolon, so fields split on
      // semicolons only.
      StringTokenizer tok = new StringTokenizer(specification);
      String errMsg;
      String detailQualifier;
      String detail;

      try {
        className = tok.nextToken(";");
      }
      catch (NoSuchElementException exception){
        errMsg = ERROR_PREFIX + "no className : " + specification;
        throw new MalformedPluginRequirementException(errMsg);
      }

      try {
        detailQualifier = tok.nextToken(";");
      }
      catch (NoSuchElementException exception){
        detailQualifier = null;
      }

      if (detailQualifier != null){
        classOnly = false;
        if (detailQualifier.equals("+"))
          isAdditive = true;
        else if (detailQualifier.equals("-"))
          isAdditive = false;
        else{
          errMsg = ERROR_PREFIX + "expected \"+\" or \"-\" : " + specification;
          throw new MalformedPluginRequirementException(errMsg);
        }

        businessUnit = new Vector(1);
        site         = new Vector(1);
        family       = new Vector(1);
        model        = new Vector(1);
        try{
           detail = tok.nextToken(";");
        }
        catch (NoSuchElementException exception){
          errMsg = ERROR_PREFIX + "expected qualifiers [bu],[site],[family],[model]: " + specification;
          throw new MalformedPluginRequirementException(errMsg);
        }

        String token;
        while (detail != null){
          // Returning the commas as tokens lets an empty field show up as a comma where a value
          // was expected.
          StringTokenizer tok2 = new StringTokenizer(detail,",",true);
          try{
            token = tok2.nextToken();
            if (token.equals(","))
              token = "";
            else
              tok2.nextToken();     // consume the separator

            businessUnit.add(token);
          }
          catch (NoSuchElementException exception){
            errMsg = ERROR_PREFIX + "expected business unit: " + specification;
            throw new MalformedPluginRequirementException(errMsg);
          }
          try{
            token = tok2.nextToken();
            if (token.equals(","))
              token = "";
            else
              tok2.nextToken();     // consume the separator

            site.add(token);
          }
          catch (NoSuchElementException exception){
            errMsg = ERROR_PREFIX + "expected business site: " + specification;
            throw new MalformedPluginRequirementException(errMsg);
          }

          try{
            token = tok2.nextToken();
            if (token.equals(","))
              token = "";
            else
              tok2.nextToken();     // consume the separator

            family.add(token);
          }
          catch (NoSuchElementException exception){
            errMsg = ERROR_PREFIX + "expected family: " + specification;
            throw new MalformedPluginRequirementException(errMsg);
          }

          // The model is optional: nothing after the third comma gives an empty model, while
          // another comma is rejected.
          try{
            token = tok2.nextToken();
            if (token.equals(",") ) {
              errMsg = ERROR_PREFIX + "unexpected text: " + specification;
              throw new MalformedPluginRequirementException(errMsg);
            }
          }
          catch (NoSuchElementException exception){
            token = "";
          }
          model.add(token);

          // Any token left after the model means more than four fields, so it is an error; running
          // out of tokens is the normal case.
          try{
            token = tok2.nextToken();
            errMsg = ERROR_PREFIX + "unexpected text: " + specification;
            throw new MalformedPluginRequirementException(errMsg);
          }
          catch (NoSuchElementException exception){
          }

          try {
            detail = tok.nextToken(";");
          }
          catch (NoSuchElementException exception){
            detail = null;
          }
          numPlugDetail++;
        }
      }//end if null
          // Added after parsing so isSupported compares against the full class name.
          className = "com.telromex.cma5000." + className;

    }
    
    /**
     * The class name must match exactly; then the first group whose fields all match decides,
     * returning true for plus and false for minus, and when no group matches the result is
     * inverted, so plus acts as an allow list and minus as a deny list.
     */
    boolean isSupported(PlugIn plugIn){
      if(!plugIn.getClassName().equals(className))
        return false;
      if (classOnly)
        return true;

      String plugInBusinessUnit = plugIn.getBusinessUnit();
      String plugInSite = plugIn.getSite();
      String plugInFamily = plugIn.getFamily();
      String plugInModel = plugIn.getModel();
      String buStr,siteStr,familyStr,modelStr;

      for (int i = 0; i < numPlugDetail; i++) {
        buStr      = (String)businessUnit.get(i);
        siteStr    = (String)site.get(i);
        familyStr  = (String)family.get(i);
        modelStr   = (String)model.get(i);

        // Empty fields match anything; unit and site compare exactly, while family and model are
        // matched as regular expressions.
        if ((buStr.length()  == 0 || buStr.equals(plugInBusinessUnit)) &&
            (siteStr.length() == 0 || siteStr.equals(plugInSite)) &&
            (familyStr.length() == 0 || isWildMatch(familyStr,plugInFamily)) &&
            (modelStr.length() == 0 || isWildMatch(modelStr,plugInModel)) ) {
          return isAdditive;
        }
      }
      return(!isAdditive);
    }

    /**
     * Compiles the pattern on every call; a bad pattern is reported to SystemMonitor and counts as
     * no match.
     */
    private boolean isWildMatch(String reqStr, String plugStr) {
      RE r;
      try {
        r = new RE(reqStr);
      }
      catch (RESyntaxException exception) {
        SystemMonitor.throwable(exception);
        return false;
      }

      return r.match(plugStr);
    }

  }// end class PluginRequirement
}
