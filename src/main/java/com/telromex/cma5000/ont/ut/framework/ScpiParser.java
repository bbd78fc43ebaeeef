/*
 * Keeps a Swing tree of SCPI command headers and turns incoming command lines into filled-in
 * ScpiCommand objects. addScpiCommand and addScpiCommands build the tree from each command's sub
 * headers and removeScpiCommand prunes it again, so a command must be added before ParseCommand
 * can find it. ParseCommand splits a line into header and parameter text and locates the header
 * through the recursive findByName pair. The search starts either at the root or at the parent of
 * the previous command's path, kept in the treePath field. It then copies path suffixes onto the
 * command and tokenizes, checks and converts the parameters by their declared types. Each rejected
 * line is reported through the ScpiRemoteControl error queue, and ParseCommand then returns null.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ScpiParser {

    /**
     * Whether the current lookup starts at the tree root. It is set from the caller's flag on each
     * ParseCommand call and forced true by a leading colon.
     */
    private boolean bResetTree = true;
    /**
     * Tree shown to the user; ParseCommand selects the matched path in it.
     */
    private JTree   scpiTree;
    private DefaultMutableTreeNode  treeRoot;
    private DefaultTreeModel    treeModel;
    /**
     * Path of the node matched by the last non-star lookup; relative lookups start from its
     * parent. A failed lookup leaves it null, so the next relative command is searched from the
     * root.
     */
    private TreePath            treePath = null;
    /**
     * Receives the error number and text for each line ParseCommand rejects.
     */
    private ScpiRemoteControl   remoteControl;

    /**
     * Builds an empty tree whose root holds only the label ScpiRoot; every node added below it
     * holds a SubHeader as its user object, which the lookup and removal code casts to. The model
     * is kept in a field so nodes are inserted and removed through it and the JTree receives the
     * change events.
     */
    public ScpiParser(ScpiRemoteControl rc) {
        System.out.println("new ScpiParser()...");
        remoteControl = rc;

        // top node of the SCPI command tree
        treeRoot = new DefaultMutableTreeNode("ScpiRoot");
        treeModel = new DefaultTreeModel(treeRoot);

        scpiTree = new JTree(treeModel);
        scpiTree.setEditable(true);
        scpiTree.setShowsRootHandles(true);
        scpiTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Client property read by the Metal look and feel to draw angled connecting lines between
        // nodes.
        scpiTree.putClientProperty("JTree.lineStyle", "Angled");
    }

    /**
     * Parse the command from the incoming stream.
     *
     * @param theCommand    command string from incoming stream.
     * @param resetTree     Flag for include ';' delimiter based command.
     * @return ScpiCommand corresponding command object.
     */
    public ScpiCommand ParseCommand(String theCommand, boolean resetTree) {
        // Works in four steps: split the line into header and parameter text, find the header's
        // node and its ScpiCommand in the tree, cut the parameter text into one token per declared
        // parameter, then check the token count and convert each token into a value stored on the
        // command.
        System.out.println("ParseCommand()...");
        ScpiCommand scpiCommand = null;

        boolean bStarCommand = false;
        String parameters = "";
        String command = "";
        int startOfCommand = 0;

        // A leading colon forces a lookup from the root whatever the caller passed, and
        // startOfCommand skips the colon so the first split element is not empty.
        bResetTree = resetTree;

        // should check the first character
        if (theCommand.startsWith(":")) {
            bResetTree = true;
            startOfCommand = 1;
        }

        // Lines starting with an asterisk, such as *RST, are looked up from the root and never
        // become the relative context for later lines.
        if (theCommand.startsWith("*")) {
            bStarCommand = true;
        }

        // The header ends at the first space and the trimmed rest is parameter text. For SOUR:FREQ
        // 10,20 the space is at index 9, so command is SOUR:FREQ and parameters is 10,20; with no
        // space the whole line after an optional leading colon is the header.
        int endOfCommand = theCommand.indexOf(' ', 0);
        if (endOfCommand > 0) {
            parameters = theCommand.substring(endOfCommand).trim();
        }
        command = theCommand.substring(startOfCommand, endOfCommand > 0 ? endOfCommand : theCommand.length()).trim();

        // One name per tree level to match, for example SOUR and FREQ.
        String commandNodes[] = command.split(":");

        scpiTree.setSelectionRow(-1);

        if(bStarCommand) {
            // A local path shadows the field here, so a star command leaves the previous relative
            // context untouched.
            TreePath treePath = null;
            treePath = findByName(new TreePath(treeRoot), commandNodes);

            if(treePath != null) {
                scpiCommand = ((SubHeader)((DefaultMutableTreeNode)treePath.getLastPathComponent()).getUserObject()).getCommand();
                scpiTree.setSelectionPath(treePath);
            }
        }
        else {
            // Relative lookup: drop the last node of the previous path and search that node's
            // children. After SOUR:FREQ, a following POW is looked for as a child of SOUR, which
            // matches SOUR:POW.
            if(!bResetTree && this.treePath != null) {
                // search relative to the previous command's path
                this.treePath = this.treePath.getParentPath();
                this.treePath = findByName(this.treePath, commandNodes);

            if(this.treePath != null) {
                    // carry the suffixes of the path over to the command.
                    scpiCommand = ((SubHeader)((DefaultMutableTreeNode)this.treePath.getLastPathComponent()).getUserObject()).getCommand();

                    if(scpiCommand != null) {
                        // Path component 0 is the root, so component i corresponds to the
                        // command's sub header i-1; each suffix held by a node on the matched path
                        // is written into the matching sub header of the command.
                        for(int i = 1; i < this.treePath.getPathCount(); i++) {

                            SubHeader subHeader = (SubHeader)((DefaultMutableTreeNode)this.treePath.getPathComponent(i)).getUserObject();
                            if(subHeader.isSuffix()) {
                                int suffix = subHeader.getSuffix();
                                scpiCommand.getSubHeader(i-1).setSuffix(suffix) ;
                            }
                        }
                    }

                    scpiTree.setSelectionPath(this.treePath);
                }
            }
            else {
                // Absolute lookup from the root, used when the caller or a leading colon asks for
                // a reset or when no previous path is kept.
                this.treePath = new TreePath(treeRoot);
                this.treePath = findByName(this.treePath, commandNodes);

                if (this.treePath != null) {
                    // carry the suffixes of the path over to the command.
                    scpiCommand = ((SubHeader) ((DefaultMutableTreeNode) this.treePath.getLastPathComponent()).
                                   getUserObject()).getCommand();

                    if (scpiCommand != null) {
                        for (int i = 1; i < this.treePath.getPathCount(); i++) {

                            SubHeader subHeader = (SubHeader) ( (DefaultMutableTreeNode) this.treePath.
                                                               getPathComponent(i)).getUserObject();
                            if (subHeader.isSuffix()) {
                                int suffix = subHeader.getSuffix();
                                scpiCommand.getSubHeader(i - 1).setSuffix(suffix);
                            }
                        }
                    }
                    scpiTree.setSelectionPath(this.treePath);
                }
            }
        }
            /**
             * When no command was found relative to the previous path,
             * retry the search from the root.
             */
        if(scpiCommand == null && !bResetTree && !bStarCommand) {
                // Only reached after a failed relative lookup; at this point this.treePath is null
                // or ends on a node that yields no command.
                this.treePath = new TreePath(treeRoot);
                this.treePath = findByName(this.treePath, commandNodes);
                if (this.treePath != null) {
                    // carry the suffixes of the path over to the command.
                    scpiCommand = ( (SubHeader) ( (DefaultMutableTreeNode) this.treePath.getLastPathComponent()).
                                   getUserObject()).getCommand();

                    if (scpiCommand != null) {
                        for (int i = 1; i < this.treePath.getPathCount(); i++) {

                            SubHeader subHeader = (SubHeader) ( (DefaultMutableTreeNode) this.treePath.
                                    getPathComponent(i)).getUserObject();
                            if (subHeader.isSuffix()) {
                                int suffix = subHeader.getSuffix();
                                scpiCommand.getSubHeader(i - 1).setSuffix(suffix);
                            }
                        }
                    }
                    scpiTree.setSelectionPath(this.treePath);
                }
            }

        // A path ending on a node whose SubHeader returns no command also lands here, as does a
        // header that matches nothing.
        if (scpiCommand == null) {
            // Command error
            remoteControl.addMessageToErrorQueue( -100, "Command error");
            return null;
        }

        // The ScpiCommand comes from the tree and is handed out again on every match, so values
        // from the previous parse are cleared before new ones are set.
        scpiCommand.resetParameterValues();

        int minParametersCount = scpiCommand.getMinParametersCount();
        int maxParametersCount = scpiCommand.getMaxParametersCount();

        // Tokens in declaration order; token i is later converted with the type of parameter i.
        Vector<String> commandParameters = new Vector<String>(1);

        // With no parameter text, tokenizing is skipped and zero tokens go on to the count checks
        // below.
        if(parameters.length() > 0) {
        // Tokenize parameters
        for (int i = 0; i < maxParametersCount; i++) {
            String tokenstr = "";

            // Each position takes at most one token of its declared type from the front of
            // parameters, then trims and drops one separating comma. The type checks below are
            // separate ifs, but only the one matching parameterType runs for a position.
            com.telromex.cma5000.ont.ut.framework.ScpiCommand.ParameterType parameterType = scpiCommand.
                            getParameterType(i);

            // Once the text is used up, the remaining positions add no tokens, so trailing
            // parameters can be left out and are judged by the minimum count later.
            if(parameters.trim().length() != 0) {

                parameters = parameters.trim();

                // Only a prefix is taken: 1 or 0 is one character, ON two and OFF three, matched
                // without regard to case. Any other start is a data type error (-104). Text after
                // the prefix stays in parameters, so ONX leaves X for the next position or for the
                // leftover check.
                if(parameterType == ScpiCommand.ParameterType.BOOL_DATA) {
                    /* Support Bool data type.

                     */
                    // Tokenize parameters
                    if(parameters.startsWith("1") || parameters.startsWith("0")) {
                        // support number expression
                        tokenstr = parameters.substring(0,1);
                        commandParameters.add(tokenstr);

                        parameters = parameters.substring(1);
                    }
                    else if(parameters.toUpperCase().startsWith("ON")) {
                        tokenstr = parameters.substring(0,2);

                        commandParameters.add(tokenstr);

                        parameters = parameters.substring(2);
                    }
                    else if(parameters.toUpperCase().startsWith("OFF")) {
                        tokenstr = parameters.substring(0,3);
                        commandParameters.add(tokenstr);

                        parameters = parameters.substring(3);
                    }
                    else {
                        remoteControl.addMessageToErrorQueue(-104, "Data type error");
                        return null;
                    }
                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

                if(parameterType == ScpiCommand.ParameterType.CHAR_DATA) {
                    /* Support a character type data.
                     *
                     */
                    // Tokenize parameters
                    int ind = parameters.indexOf(",", 0);
                    // Everything before the first comma is the token; without a comma the rest of
                    // the text is. A comma at index 0 gives ind 0, and then the whole remainder,
                    // that comma included, becomes the token.
                    if (ind > 0) {
                        tokenstr = parameters.substring(0, ind).trim();
                        commandParameters.add(tokenstr);

                        parameters = parameters.substring(ind);
                    }
                    else {
                        tokenstr = parameters.substring(0);
                        commandParameters.add(tokenstr);

                        parameters = "";
                    }

                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

                // Same comma split as character data; the token is only checked as a number during
                // conversion below.
                if(parameterType == ScpiCommand.ParameterType.NUM_DATA) {
                    /* Support a number type data.
                     *
                     */
                    // Tokenize parameters
                    int ind = parameters.indexOf(",", 0);
                    if(ind > 0) {
                        tokenstr = parameters.substring(0, ind).trim();

                        commandParameters.add(tokenstr);

                        parameters = parameters.substring(ind);
                    }
                    else {
                        tokenstr = parameters.substring(0);
                        commandParameters.add(tokenstr);

                        parameters = "";
                    }
                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

                // Same comma split again; the token is kept verbatim.
                if(parameterType == ScpiCommand.ParameterType.USTR_DATA) {
                    /* Support an unquoted string data.
                     *
                     */
                    // Tokenize parameters
                    int ind = parameters.indexOf(",", 0);
                    if(ind > 0) {
                        tokenstr = parameters.substring(0, ind).trim();
                        commandParameters.add(tokenstr);

                        parameters = parameters.substring(ind);
                    }
                    else {
                        tokenstr = parameters.substring(0);
                        commandParameters.add(tokenstr);

                        parameters = "";
                    }
                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

                if(parameterType == ScpiCommand.ParameterType.QSTR_DATA) {
                    /* Support a qouted string data.
                     *
                     */
                    char quote = 0;
                    // The first character picks the quote, double or single, and the token
                    // collects the characters up to the matching closing quote.
                    boolean bError = false;
                    boolean bClose = false;
                    int escaped = 0;

                    // Tokenize parameters
                    for (int j = 0; j < parameters.length() && !bClose; j++) {
                        char c = parameters.charAt(j);
                        if (j == 0) {
                            quote = c;
                            if (quote != '\"' && quote != '\'') {
                                bError = true;
                            }
                            else
                                continue;
                        }
                        // A quote followed by the same quote is an escape: j skips the second one
                        // and escaped counts it, so one quote goes into the token. Any other
                        // quote, including one at the very end, closes the string.
                        if (c == quote) {
                            if (j == parameters.length() - 1) {
                                bClose = true;
                                continue;
                            }
                            else if (j < parameters.length() - 1 &&
                                     parameters.charAt(j + 1) != quote) {
                                bClose = true;
                                continue;
                            }
                            else {
                                j++;
                                escaped++;
                            }
                        }
                        tokenstr += c;
                    }
                    // A bad opening character or a missing closing quote is a syntax error (-102).
                    if (bError || !bClose) {
                        // Error.
                        remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                        return null;
                    }

                    commandParameters.add(tokenstr);

                    // The consumed length is the token plus both quotes plus one per escape. For
                    // 'it''s',x the token is it's with 4 characters and escaped is 1, so 4+2+1=7
                    // characters are cut, leaving ,x and then x.
                    parameters = parameters.substring(tokenstr.length() + 2 + escaped);
                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

                if(parameterType == ScpiCommand.ParameterType.EXPR_DATA) {
                    /* Support a expression string data.
                     *
                     */
                    int iOpen = 0;
                    // Expression data must be a parenthesized group: '(' and ')' are counted, and
                    // characters are collected from the first '(' until the counts are equal,
                    // nested groups included.
                    int iClse = 0;

                    // Tokenize parameters
                    for (int j = 0; j < parameters.length() ; j++) {
                        char c = parameters.charAt(j);
                        if(c == '(')
                            iOpen++;
                        if(c == ')')
                            iClse++;

                        // Each scanned character must lie strictly between 0x20 and 0x7E and must
                        // not be a semicolon, a quote or '#', so a space inside the parentheses is
                        // already a syntax error.
                        if( c < 0x7E && c > 0x20 && c !=';' && c !='\'' && c !='\"' && c !='#' ) {
                            if(iOpen > 0)
                                tokenstr += c;
                        }
                        else {
                            // Error.
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }
                        // The scan stops as soon as the counts match. If the first character is
                        // not '(', both counts are 0 after it, the scan stops at once and an empty
                        // token is added without consuming any text.
                        if(iOpen == iClse)
                            break;
                    }
                    if (iOpen != iClse) {
                        // Error.
                        remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                        return null;
                    }

                    commandParameters.add(tokenstr);

                    // The token starts at index 0 of the trimmed text, so its length is the amount
                    // to cut: for (1,2),3 the token is (1,2) and ,3 remains.
                    parameters = parameters.substring(tokenstr.length());
                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

                //
                //NUMBER(,NUMBER)
                if(parameterType == ScpiCommand.ParameterType.NUMLIST_DATA) {
                    /* Support a number list data.
                     *
                     */
                    int iOpen = 0;
                    // Number lists, written NUMBER(,NUMBER), are scanned exactly like expression
                    // data; the numbers inside are neither split nor checked here.
                    int iClse = 0;

                    // Tokenize parameters
                    for (int j = 0; j < parameters.length() ; j++) {
                        char c = parameters.charAt(j);
                        if(c == '(')
                            iOpen++;
                        if(c == ')')
                            iClse++;

                        if( c < 0x7E && c > 0x20 && c !=';' && c !='\'' && c !='\"' && c !='#' ) {
                            if(iOpen > 0)
                                tokenstr += c;
                        }
                        else {
                            // Error.
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }
                        if(iOpen == iClse)
                            break;
                    }
                    if (iOpen != iClse) {
                        // Error.
                        remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                        return null;
                    }

                    commandParameters.add(tokenstr);

                    parameters = parameters.substring(tokenstr.length());
                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

                //
                //STRING(,STRING)
                if(parameterType == ScpiCommand.ParameterType.CHLIST_DATA) {
                    /* Support a character list data.
                     *
                     */
                    int iOpen = 0;
                    // Character lists use the same parenthesis scan and character rules as
                    // expression data.
                    int iClse = 0;

                    // Tokenize parameters
                    for (int j = 0; j < parameters.length() ; j++) {
                        char c = parameters.charAt(j);
                        if(c == '(')
                            iOpen++;
                        if(c == ')')
                            iClse++;

                        if( c < 0x7E && c > 0x20 && c !=';' && c !='\'' && c !='\"' && c !='#' ) {
                            if(iOpen > 0)
                                tokenstr += c;
                        }
                        else {
                            // Error.
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }
                        if(iOpen == iClse)
                            break;
                    }
                    if (iOpen != iClse) {
                        // Error.
                        remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                        return null;
                    }
                    commandParameters.add(tokenstr);

                    parameters = parameters.substring(tokenstr.length());
                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

                // Definite length block: '#', one digit n, then n digits giving the data length,
                // then the data itself.
                if(parameterType == ScpiCommand.ParameterType.BLOCK_DATA) {
                    String dataString = "";
                    int infoSize = 0;
                    int dataSize = 0;

                    // At least '#', the count digit and one more character must be present, so #0
                    // alone is rejected.
                    if(!parameters.startsWith("#") || parameters.length() < 3) {
                        remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                        return null;
                    }
                    try {
                        // The digit at index 1, right after the '#', gives how many length digits
                        // follow.
                        infoSize = Integer.parseInt(parameters.substring(1, 2), 10);
                    }
                    catch(NumberFormatException ne) {
                        System.err.println(parameters + " infoSize not parseable!");
                        remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                        return null;
                    }

                    if(infoSize > 0) {
                        if(parameters.length() < 2 + infoSize) {
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }
                        try {
                            // dataSize is read from those digits and is the number of data
                            // characters after them: for #14abcd, infoSize is 1, dataSize is 4 and
                            // the data is abcd.
                            dataSize = Integer.parseInt(parameters.substring(2, 2 + infoSize), 10);
                        }
                        catch (NumberFormatException ne) {
                            System.err.println(parameters + " dataSize not parseable!");
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }

                        // The data must not run past the end of the text, or the block is
                        // rejected.
                        if(dataSize < 0 || 2 + infoSize + dataSize > parameters.length()) {
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }

                        dataString = parameters.substring(2 + infoSize, 2 + infoSize + dataSize);
                        // Text after the data stays in parameters for the next position; for
                        // #14abcd,5 that is ,5.
                        parameters = parameters.substring(2 + infoSize + dataSize);
                    }
                    else
                    {
                        // With zero length digits, everything from index 2 on is the data, and
                        // parameters is emptied.
                        dataString = parameters.substring(2);
                        parameters = "";
                    }

                    commandParameters.add(dataString);
                    parameters = parameters.trim();
                    if(parameters.startsWith(",")) {
                        parameters = parameters.substring(1);
                    }
                }

            }
        }
        }

        // Leftover text means the declared positions could not absorb all of it, for example a
        // third value given to a command with two parameters, which reports -108.
        if (commandParameters.size() > maxParametersCount || parameters.trim().length() > 0) {
            remoteControl.addMessageToErrorQueue(-108, "Parameter not allowed");
            return null;
        }

        // Too few tokens reports -109, including none at all when the line had no parameter text.
        if (commandParameters.size() < minParametersCount) {
            remoteControl.addMessageToErrorQueue(-109, "Missing parameter");
            return null;
        }

        // Convert the tokens into parameter values
        for (int i = 0; i < commandParameters.size(); i++) {
            // Conversion runs only for positions the command marks as required or optional; a
            // token at any other position gets no value.
            if (scpiCommand.isParameterRequired(i) || scpiCommand.isParameterOptional(i)) {

                ScpiCommand.ParameterType parameterType = scpiCommand.getParameterType(i);
                scpiCommand.getParameterUnit(i);

                // The tokenizer already limited these tokens to 1, 0, ON or OFF, so one of the two
                // branches applies.
                if(parameterType == ScpiCommand.ParameterType.BOOL_DATA) {
                    if(commandParameters.elementAt(i).equalsIgnoreCase("ON") || commandParameters.elementAt(i).equalsIgnoreCase("1")) {
                        scpiCommand.setParameterValue(i, new Boolean(true));
                    }
                    else if (commandParameters.elementAt(i).equalsIgnoreCase("OFF") || commandParameters.elementAt(i).equalsIgnoreCase("0")) {
                        scpiCommand.setParameterValue(i, new Boolean(false));
                    }
                }
                if(parameterType == ScpiCommand.ParameterType.NUM_DATA) {
                    int radix = 10;
                    String token = commandParameters.elementAt(i);
                    String param = "";

                    // Pattern.matches needs the whole token to match, so #B101 is binary, #HFF
                    // hexadecimal and #Q17 octal, each with its two-character prefix cut off; any
                    // other token keeps radix 10.
                    if(Pattern.matches("^#[bB][01]*", token)) {
                        radix = 2;
                        param = token.substring(2);
                    }
                    if(Pattern.matches("^#[hH][0-9aAbBcCdDeEfF]*", token)) {
                        radix = 16;
                        param = token.substring(2);
                    }
                    if(Pattern.matches("^#[qQ][0-7]*", token)) {
                        radix = 8;
                        param = token.substring(2);
                    }

                    if(radix != 10) {
                        int iVal = 0;
                        try {
                            // Integer.parseInt fails on an empty digit string, as in #H alone, and
                            // on values above Integer.MAX_VALUE such as #HFFFFFFFF; both become a
                            // syntax error.
                            iVal = Integer.parseInt(param, radix);
                        }
                        catch(NumberFormatException ne) {
                            ne.printStackTrace();
                            System.err.println(param + " not parseable!");
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }

                        scpiCommand.setParameterValue(i, new Integer(iVal));
                    }
                    else {
                        // Decimal tokens go through a US-locale NumberFormat, which yields a Long
                        // for whole numbers and a Double otherwise, for example 10 and 2.5. parse
                        // reads from the start and may stop early, so 12abc gives 12 and only text
                        // with no leading number fails.
                        NumberFormat defForm = NumberFormat.getNumberInstance(Locale.US);

                        try {
                            Number d = defForm.parse(commandParameters.elementAt(i));
                            scpiCommand.setParameterValue(i, d);
                        }
                        catch(ParseException pe) {
                            pe.printStackTrace();
                            System.err.println(commandParameters.elementAt(i) + " not parseable!");
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }
                    }
                }
                // Character data may hold only ASCII letters, digits and underscores; any other
                // character, such as a hyphen, is a syntax error.
                if(parameterType == ScpiCommand.ParameterType.CHAR_DATA) {
                    String parameter = commandParameters.elementAt(i);
                    String param = "";

                    for(int j = 0; j < parameter.length(); j++) {
                        char c = parameter.charAt(j);

                        if(c >= 'A' && c <= 'Z' ||
                            c >= 'a' && c <= 'z' ||
                            c >= '0' && c <= '9' ||
                            c == '_') {
                            param += c;
                        }
                        else {
                            remoteControl.addMessageToErrorQueue(-102, "Syntax error");
                            return null;
                        }
                    }

                    scpiCommand.setParameterValue(i, new String(param));
                }
                // The remaining types are stored as String copies of their tokens: quoted strings
                // without their quotes and with escapes collapsed, lists and expressions with
                // their parentheses, and blocks as the bare data characters.
                if(parameterType == ScpiCommand.ParameterType.USTR_DATA) {
                    scpiCommand.setParameterValue(i, new String(commandParameters.elementAt(i)));
                }
                if(parameterType == ScpiCommand.ParameterType.QSTR_DATA) {
                    scpiCommand.setParameterValue(i, new String(commandParameters.elementAt(i)));
                }
                if(parameterType == ScpiCommand.ParameterType.CHLIST_DATA) {
                    scpiCommand.setParameterValue(i, new String(commandParameters.elementAt(i)));
                }

                if(parameterType == ScpiCommand.ParameterType.EXPR_DATA) {
                    scpiCommand.setParameterValue(i, new String(commandParameters.elementAt(i)));
                }
                if(parameterType == ScpiCommand.ParameterType.NUMLIST_DATA) {
                    scpiCommand.setParameterValue(i, new String(commandParameters.elementAt(i)));
                }

                if(parameterType == ScpiCommand.ParameterType.BLOCK_DATA) {
                    scpiCommand.setParameterValue(i, new String(commandParameters.elementAt(i)));
                }
            }
        }
        resetTree = bResetTree;

        // The returned object is the same instance that sits in the tree, now holding this line's
        // values and any suffixes from the matched path.
        return scpiCommand;
    }

    /**
     * Depth first search tree.
     * @param parentPath path to start the search from
     * @param names command header nodes to match
     * @return path of the matching node, or null
     */
    private TreePath findByName(TreePath parentPath, String[] names) {

        // Finds the first child of the start node that matches names[0] and hands it to the
        // recursive search at depth 0. Later siblings that would also match are not tried, and
        // null is returned when no child matches.
        boolean bFound = false;
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) parentPath.getLastPathComponent();
        TreePath treePath = parentPath;

        if(node.getChildCount() >= 0) {
            for(Enumeration e = node.children(); e.hasMoreElements(); ) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();

                SubHeader subHeader = (SubHeader) n.getUserObject();
                if(subHeader.equals(names[0])) {
                    treePath = treePath.pathByAddingChild(n);
                    bFound = true;

                    break;
                }
            }
        }

        if(bFound) {
            return findByName(treePath, names, 0);
        }

        return null;
    }

    /* Depth first search.
     *
     */
    private TreePath findByName(TreePath parentPath, Object[] nodes, int depth) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) parentPath.getLastPathComponent();

        SubHeader subHeader = (SubHeader) node.getUserObject();

        // A query may leave out an optional last node: STAT:OPER? is STATus:OPERation[:EVENt]?
        String last = nodes[depth].toString();
        if (depth == nodes.length - 1 && last.endsWith("?") && subHeader.equals(last.substring(0, last.length() - 1))) {
            // This check runs before the exact match. When the last name is a query whose stem
            // matches this node, the first optional child whose text ends in '?' is returned, one
            // level deeper than the names reach.
            for (Enumeration e = node.children(); e.hasMoreElements(); ) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
                if (((SubHeader) n.getUserObject()).isOptional() && n.toString().endsWith("?"))
                    return parentPath.pathByAddingChild(n);
            }
        }

        // Matching is left to SubHeader.equals, called with the String name. When the last name
        // matches, the path ending here is the result.
        if(subHeader.equals(nodes[depth])) {
            if (depth == nodes.length - 1) {
                return parentPath;
            }

            // Traverse children
            if(node.getChildCount() >= 0) {
                // Children are tried in insertion order and the first complete match wins; a
                // branch that fails returns null and the next child is tried.
                for(Enumeration e = node.children(); e.hasMoreElements(); ) {
                    TreeNode n = (TreeNode) e.nextElement();
                    TreePath path = parentPath.pathByAddingChild(n);
                    TreePath result = findByName(path, nodes, depth+1);

                    // Found a match
                    if(result != null) {
                        return result;
                    }
                }
            }
        }

        // No match at this branch
        return null;
    }

    /**
     * Adds each command in vector order through addScpiCommand.
     */
    public void addScpiCommands(Vector<ScpiCommand> cmds) {
        for (int i = 0; i < cmds.size(); i++) {
            ScpiCommand cmd = cmds.elementAt(i);
            addScpiCommand(cmd);
        }
    }

    /**
     * Adds the sub headers of the command to the tree.
     * @param cmd command to add
     */
    public void addScpiCommand(ScpiCommand cmd) {
        // Walks the command's sub headers from first to last, each one becoming or reusing a child
        // of the node made for the previous one, so commands sharing a prefix share those nodes.
        // For SOUR:FREQ followed by SOUR:POW, the second adds only POW under the existing SOUR.
        int iTreeSize = cmd.getSubHeaderSize();
        DefaultMutableTreeNode n = null;

        for(int j = 0; j < iTreeSize; j++) {
            SubHeader sub = cmd.getSubHeader(j);
            n = addCommandNode(n, sub);
        }
    }

    private DefaultMutableTreeNode addCommandNode(DefaultMutableTreeNode parentNode, Object subHeader) {
        // A null parent stands for the root, which is how the first sub header is placed.
        if ( parentNode == null) {
            parentNode = treeRoot;
        }

        for (Enumeration<TreeNode> e = parentNode.children(); e.hasMoreElements(); ) {
            TreeNode treeNode =  e.nextElement();
            // Nodes are matched by their toString text, not by SubHeader.equals as in lookup. On a
            // match, a sub header that carries a command replaces the node's user object, so
            // lookups then return this command; one without a command leaves the node as it is.
            if(subHeader.toString().equals(treeNode.toString())) {
                if(((SubHeader) subHeader).getCommand() != null) {
                    ( (DefaultMutableTreeNode) treeNode).setUserObject(subHeader);
                }

                return (DefaultMutableTreeNode) treeNode;
            }
        }

        DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(subHeader);
        // use the insertNodeInto method to update and scroll to visble.
        treeModel.insertNodeInto(childNode, parentNode, parentNode.getChildCount());

        // Expands the parents of the new node and scrolls the tree so the node is shown.
        scpiTree.scrollPathToVisible(new TreePath(childNode.getPath()));

        return childNode;
    }


    /**
     * Removes each command in vector order; each element must be a ScpiCommand or the cast fails.
     */
    public void removeScpiCommands(Vector cmds) {
        for (int i = 0; i < cmds.size(); i++) {
            ScpiCommand cmd = (ScpiCommand) cmds.elementAt(i);
            removeScpiCommand(cmd);
        }
    }

    public void removeScpiCommand(ScpiCommand cmd) {
        // The command string is split on colons into one name per tree level, the same form the
        // lookup uses.
        String commandNodes[] = cmd.getCommandString().split(":");
        removeByName(new TreePath(treeRoot), commandNodes);
    }

    private TreePath removeByName(TreePath parentPath, String[] names) {

        // Mirrors findByName: picks the first child of the start node matching names[0] and passes
        // it to the recursive removal.
        boolean bFound = false;
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) parentPath.getLastPathComponent();
        // The path starts from the start node alone rather than from parentPath; further down only
        // its last component is read.
        TreePath treePath = new TreePath(node);

        if(node.getChildCount() >= 0) {
            for(Enumeration e = node.children(); e.hasMoreElements(); ) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();

                SubHeader subHeader = (SubHeader) n.getUserObject();
                if(subHeader.equals(names[0])) {
                    treePath = treePath.pathByAddingChild(n);
                    bFound = true;

                    break;
                }
            }
        }

        if(bFound) {
            return removeByName(treePath, names, 0);
        }

        return null;
    }

    private TreePath removeByName(TreePath parentPath, Object[] nodes, int depth) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) parentPath.getPathComponent( parentPath.getPathCount() - 1);

        SubHeader subHeader = (SubHeader) node.getUserObject();

        if(subHeader.equals(nodes[depth])) {
            // When the last name matches, the node is removed from its parent together with every
            // node below it.
            if (depth == nodes.length - 1) {
                treeModel.removeNodeFromParent(node);
                return null;
            }

            // Traverse children
            if(node.getChildCount() >= 0) {
                // Each child is searched one level deeper with the same matching rules.
                for(Enumeration e = node.children(); e.hasMoreElements(); ) {
                    MutableTreeNode n = (MutableTreeNode) e.nextElement();
                    TreePath path = parentPath.pathByAddingChild(n);
                    TreePath result = removeByName(path, nodes, depth+1);

                    // Found a match
                    if(result != null) {
                        treeModel.removeNodeFromParent(n);
                        return result;
                    }
                }
            }

            // No child left and no command bound, remove the node itself
            if(node.getChildCount() == 0 && subHeader.getCommand() == null) {
                // Runs after the children were searched, so as the recursion unwinds, each matched
                // ancestor that is now empty and carries no command is removed too; removing
                // SOUR:FREQ also drops SOUR when nothing else hangs below it and it has no
                // command.
                treeModel.removeNodeFromParent(node);
            }
        }

        // No match at this branch
        return null;
    }
}
