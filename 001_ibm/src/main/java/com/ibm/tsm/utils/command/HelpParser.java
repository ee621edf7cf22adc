/*
 * Builds a catalogue of server administrative commands from a plain-text help file and writes each
 * command as a JSON file. parse drives two passes over the file named by `file`.
 * parseDsmamengIndex reads the table of contents into `index`, keyed by section number, with
 * deeper sections nested under their two-part parent. parseDsmameng rereads the file and fills in
 * each entry's privilege class, syntax, parameters, examples, field descriptions and related
 * commands, using continueReading and the shared fields nextCommandFound, endFound and
 * lastLineRead to find where each section and command ends. reorganizeIndex then re-keys the map
 * by command name, and the results go to user.dir\bin\command\<command>.json.
 */
package com.ibm.tsm.utils.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * This class parses the dsmameng help file from TSM. It gets all the information
 * about all the commands.
 */
public class HelpParser {
	/**
	 * Keyed by section number (for example "3.5") while the file is read, with deeper sections
	 * held as sub-commands of their parent; reorganizeIndex replaces it with a map keyed by
	 * command name.
	 */
	public TreeMap<String, ServerAdminCommandIndex> index = new TreeMap<String, ServerAdminCommandIndex>();
	private String file;
	/**
	 * Trimmed lines that close the section being read; continueReading compares whole lines
	 * against them, so a header followed by other text on the same line does not match.
	 */
	private ArrayList<String> headers = new ArrayList<String>();
	/**
	 * Set by continueReading when it stops on a numbered command heading, and cleared by
	 * parseDsmameng when it files the text gathered for the previous command.
	 */
	private boolean nextCommandFound = false;
	/**
	 * Set when continueReading meets the end marker; parseDsmameng leaves its loop on the next
	 * line it reads.
	 */
	private boolean endFound = false;
	/**
	 * The trimmed line that ended the latest read loop; parseDsmameng uses it to choose which
	 * section the following lines belong to and, after a heading, to get the new section number.
	 */
	private String lastLineRead = "";
	
	/**
	 * The Constructor loads up header ArrayList.
	 */
	public HelpParser() {
		headers.add("Privilege class");
		headers.add("Syntax");
		headers.add("Parameters");
		headers.add("Example");
		// Both label forms are listed because the comparison is exact.
		headers.add("Examples");
		headers.add("Field descriptions");
		headers.add("Related commands");
	}
	
	/**
	 * This method reorganizes the entire index so that sub commands are only 
	 * kept at the lowest level.
	 */
	private void reorganizeIndex() {
		// Entries that have sub-commands are replaced by those sub-commands, each keyed by its
		// command name, and a later entry with the same name overwrites an earlier one. Example:
		// section "3.5" with sub-commands "DEFINE ASSOCIATION" and "DEFINE CLIENTACTION" yields
		// those two keys and no "DEFINE" key.
		TreeMap<String, ServerAdminCommandIndex> tmpIndex = new TreeMap<String, ServerAdminCommandIndex>();
		
		for (String key : index.keySet()) {
			ServerAdminCommandIndex saci = index.get(key);
			
			if (saci.getSubCommands().size() > 0) {
				for (ServerAdminCommandIndex s : saci.getSubCommands())
					tmpIndex.put(s.getCommand(), s);
			} else {
				tmpIndex.put(saci.getCommand(), saci);
			}
			
		}
		
		index = tmpIndex;
	}
	
	/**
	 * This is the main method that gets everything ready for parsing.
	 * After parsing it writes out each command to a file.
	 * 
	 * @param fileName Name of file to be parsed
	 * @throws Exception Big bad exception
	 */
	public void parse(String fileName) throws Exception {
		// Backslash separators, so the output directory is built in Windows form beneath the
		// working directory.
		String pathName = "\\bin\\command\\";
		file = fileName;
		// The order of these three calls matters: parseDsmameng looks entries up by section
		// number, and reorganizeIndex afterwards replaces those keys with command names.
		parseDsmamengIndex();
		parseDsmameng();
		reorganizeIndex();
		String basePath = System.getProperty("user.dir");
		File path = new File(basePath + pathName);
		
		// mkdir creates only the last directory level.
		if (!path.exists())
			path.mkdir();
		
		for (String key : index.keySet()) {
			ServerAdminCommandIndex saci = index.get(key);
			
			// After reorganizeIndex, an entry that still carries sub-commands has each of those
			// written instead of itself.
			if (saci.getSubCommands().size() > 0) {
				for (ServerAdminCommandIndex s : saci.getSubCommands()) {
					// Slashes are removed so the command name forms a single file name, e.g. "A/B"
					// gives "AB.json"; names that become equal this way overwrite each other's
					// file.
					String f = basePath + pathName + s.getCommand().replaceAll("/", "") + 
							".json";
					FileWriter out = new FileWriter(f);
					out.write(s.toJSONObject().toString());
					out.flush();
					out.close();
				}
			} else {
				System.out.println(saci.getCommand());
				String f = basePath + pathName + saci.getCommand().replaceAll("/", "") + 
						".json";
				FileWriter out = new FileWriter(f);
				out.write(saci.toJSONObject().toString());
				out.flush();
				out.close();
			}
			
			
		}
		
		System.out.println("Done.");
	}
	
	/**
	 * Determines whether or not to keep reading lines altogether, or just
	 * continue in the loop.
	 * 
	 * @param strLine Line to be read
	 * @param currentSection Current section being parsed
	 * @return True if the line belongs to the current section
	 */
	private boolean continueReading(String strLine, String currentSection) {
		// The trimmed line is saved before any test, so whichever line ends a read loop stays
		// available to the caller through lastLineRead.
		strLine = strLine.trim();
		lastLineRead = strLine;
		String[] split = strLine.split(" ");
		
		if (split.length > 1 && split[0].matches("\\d+\\.\\d+\\.?\\d*") &&
				split[1].equals(split[1].toUpperCase())) {
			nextCommandFound = true;
			return false;
		} else if (headers.contains(strLine)) {
			return false;
		} else if (strLine.startsWith("Example:")) {
			return false;
		} else if (strLine.startsWith("Examples:")) {
			return false;
		} else if (strLine.equals("<<<TSMMSGTSMMSGTSMMSGTSMMSG>>>")) {
			endFound = true;
			return false;
		}
		
		return true;
	}
	
	/**
	 * Splits the examples into multiple examples and returns each one.
	 * 
	 * @param examples All examples listed
	 * @return Ary list of all examples for the given command
	 */
	private ArrayList<String> createExamples(String examples) {
		ArrayList<String> exs = new ArrayList<String>();
		// Text is split on both labels, "Example:" and "Examples:", and the non-empty pieces are
		// added in turn.
		String[] exampleParts = examples.trim().split("Examples?:");
		
		// Example: "Example: QUERY NODE Examples: QUERY DOMAIN" splits into "", " QUERY NODE " and
		// " QUERY DOMAIN"; the empty leading piece is skipped, leaving two examples.
		for (String example : exampleParts)
			if (example.trim().equals("")) {
				continue;
			} else {
				exs.add(example.trim());
			}
		
		return exs;
	}
	
	/**
	 * Simply formats the field descriptions to make them more readable.
	 * 
	 * @param desc All of the descriptions all balled up into one string.
	 * @return HashMap containing each parameter with each mapped to a
	 * field description.
	 */
	private HashMap<String, String> createFieldDescriptions(String desc) {
		String tmpAgg;
		HashMap<String, String> tmp = new HashMap<String, String>();
		
		// Empty input gives an empty map rather than one entry with an empty key.
		if (desc.equals(""))
			return tmp;
		
		// A blank line separates entries: the first line of each is the field name and the
		// remaining lines, each followed by a newline, form its text. Example: "Node Name\nThe
		// node.\n\nDomain\nIts domain.\n" gives {"Node Name"="The node.\n", "Domain"="Its
		// domain.\n"}.
		String[] sets = desc.split("\n\n");
		
		for (String set : sets) {
			String[] pair = set.split("\n");
			
			// Entries with no text line, or whose first or second line is empty, are skipped; a
			// repeated field name replaces the earlier text.
			if (pair.length < 2 || pair[0].equals("") || pair[1].equals(""))
				continue;
			else
				tmpAgg = "";
			
			for (int i=1;i<pair.length;i++)
				tmpAgg += pair[i] + "\n";
			
			tmp.put(pair[0], tmpAgg);
		}

		return tmp;
	}
	
	/**
	 * This method takes the params and parses each one into a Parameter
	 * object. There are a number of special rules for matching each parameter.
	 * 
	 * @param parmString Complete unformatted parameter string
	 * @param params TreeMap of all parsed parameters
	 * @param requiredParams All parameters that are required
	 */
	private void setParms(String parmString, TreeMap<String, Parameter> params, TreeMap<String, Parameter> requiredParams) {
		// Names recorded here are skipped before their block is parsed, and for NAME= forms they
		// decide whether requiredParams gains a new entry.
		ArrayList<String> added = new ArrayList<String>();
		// The lookahead splits before each newline followed by a word character, so every piece
		// starts at an unindented line; this relies on parseDsmameng keeping Parameters lines
		// untrimmed. The first line of a piece is the parameter name, the rest its text.
		ArrayList<String> patterns = new ArrayList<String>(Arrays.
				asList(parmString.split("((?=\\n\\w+))")));
		Parameter parm;
		String pattern;
		String[] getInfo, names, nameParts;
		// Marks where a value heading begins: a newline, one or two words indented six (or three)
		// spaces, then a line indented three spaces more. Text before the first such point is the
		// parameter's description; each later point starts a value whose first line is its name
		// and whose other lines describe it.
		String matchInfo = "((?=\n      (\\w+ *){1,2}\n         \\w+)|(?=\n   (\\w+ *){1,2}\n      \\w+))";
		String info;
		String name, matchName[];
		String singleName;
		String parmName;
		String[] valueBlocks, split;
		parm = new Parameter();
		
		for (int i=0;i<patterns.size();i++) {
			pattern = patterns.get(i);
			pattern = pattern.trim();
			matchName = pattern.split("\n+", 2);
			name = matchName[0];
			
			if (matchName.length > 1)
				pattern = matchName[1].trim();
				
			// The limit of 2 keeps all value blocks together in getInfo[1] for the split below.
			getInfo = pattern.split(matchInfo, 2);
			
			// Blocks headed by a table caption, a section number, a line with four or more spaces
			// (prose rather than a name), a restrictions note or "None" are not parameters.
			if (name.matches("Table \\d+\\. .*") || name.matches("[\\d+\\.]+\\d+.*") ||
					name.matches("(.* .*){4,}") || name.startsWith("Restrictions:") ||
					name.startsWith("None"))
				continue;
			
			// One block can name several parameters: "NODE, DOMAIN, and POLICY" splits into three
			// names, each given the same description and values.
			names = name.trim().split(", *[and]* *");
			nameParts = names;
			
			for (String n : nameParts) {
				singleName = n;
				parm = new Parameter();
				parm.setName(singleName.trim());
				boolean in = false;
				
				
				if (!added.contains(parm.getName())) {
					info = getInfo[0];
					parm.setInfo(info);
					
					if (getInfo.length > 1) {
						valueBlocks = getInfo[1].split(matchInfo);
						
						for (String valueBlock : valueBlocks) {
							if (valueBlock.equals(""))
								continue;
							
							split = valueBlock.trim().split("\n", 2);
							
							parmName = split[0];
							parmName = parmName.trim();
							// Each value heading is mapped to its description, both trimmed.
							parm.getValues().put(split[0].trim(), split[1].trim());
						}
					}
				
				} else {
					continue;
				}
				
				// Check if it is a required parameter
				if (parm.getName().contains("(Required)")) {
					// Text from "(Required)" on is dropped, leaving a trailing space that later
					// steps remove with trim.
					String newName = parm.getName().substring(0, 
							parm.getName().indexOf("(Required)"));
					parm.setName(newName);
					boolean startsWithUpperCase = false;
					String firstLetter = parm.getName().substring(0, 
							1);
					
					// Digits and symbols also count as uppercase here, because toUpperCase leaves
					// them unchanged.
					if (firstLetter.toUpperCase().equals(firstLetter)) {
						startsWithUpperCase = true;
					}
					
					if (parm.getName().contains("=") || parm.getValues().size() > 0 ||
							startsWithUpperCase) {
						// NAME=VALUE form, e.g. "TYPE=CLIENT": CLIENT and this block's description
						// are added as a value under key "TYPE" in params, creating that entry
						// with empty info if absent, and the required entry itself is renamed
						// "TYPE=".
						if (parm.getName().contains("=")) {
							in = true;
							split = parm.getName().split("=");
							String newDupeName = split[0];
							String newDupeVal = split[1];
							parm.setName(newDupeName + "=");
							
							if (params.size() > 0) {
								boolean add = true;
								
								Parameter testParm = params.
										get(newDupeName);
								
								if (testParm != null) {
									testParm.getValues().put(newDupeVal.
											trim(), parm.getInfo());
									add = false;
								}
								
								if (add) {
									Parameter dupe = new Parameter();
									dupe.setInfo("");
									dupe.setName(newDupeName);
									dupe.getValues().put(newDupeVal.trim(), 
											parm.getInfo());
									params.put(dupe.getName().trim(), dupe);
								}
							} else {
								Parameter dupe = new Parameter();
								dupe.setInfo("");
								dupe.setName(newDupeName);
								dupe.getValues().put(newDupeVal.trim(), 
										parm.getInfo());
								params.put(dupe.getName().trim(), dupe);
							}
						}
						
						// With parsed values, the parameter is merged into an existing params
						// entry of the same name, or else stored and recorded in added.
						if (parm.getValues().size() > 0) {
							in = true;
							boolean add = true;
							Parameter p = params.get(parm.getName().trim());
							
							if (p != null) {
								p.getValues().putAll(parm.getValues());
								add = false;
							}
							
							
							if (add) {
								added.add(parm.getName().trim());
								params.put(parm.getName().trim(), parm);
							}
						}
						
						// An uppercase name with no "=" and no values, e.g. "Node_name
						// (Required)", is stored in params as "Node_name" and the required entry
						// becomes "Node_name=", so it then takes the "=" path below into
						// requiredParams.
						if (startsWithUpperCase && !in) {
							Parameter dupe = new Parameter();
							dupe.setName(parm.getName().trim());
							dupe.setInfo(parm.getInfo());
							dupe.setValues(parm.getValues());
							params.put(dupe.getName().trim(), dupe);
							parm.setName(parm.getName().trim() + "=");
						}
					}
						
					
					
					// For a NAME= entry only the first occurrence of the base name goes into
					// requiredParams; when the base name is already in added, the value key made
					// of the base name plus a space is removed from the stored required entry
					// instead.
					if (parm.getName().contains("=")) {
						split = parm.getName().split("=");
						
						if (added.contains(split[0])) {
							Parameter p = requiredParams.get(parm.getName().
									trim());
							
							if (p != null)
								p.getValues().remove(split[0] + " ");
						} else {
							added.add(split[0]);
							requiredParams.put(parm.getName().trim(), 
									parm);
						}
					} else {
						// A lowercase required name such as "node_name" goes into requiredParams
						// once, changed only by trimming.
						if (!added.contains(parm.getName().trim())) {
							added.add(parm.getName().trim());
							requiredParams.put(parm.getName().trim(), 
								parm);
						}
					}
				} else {
					// Optional NAME=VALUE: with "TYPE=CLIENT" and description "Client nodes",
					// params["TYPE"] gains CLIENT mapped to "Client nodes", created with empty
					// info if absent; a later "TYPE=SERVER" block adds SERVER to the same entry.
					// These names are not recorded in added.
					if (parm.getName().contains("=")) {
						split = parm.getName().split("=");
						String newDupeName = split[0];
						String newDupeVal = split[1];
						parm.setName(newDupeName);
						
						if (params.size() > 0) {
							boolean add = true;
							
							Parameter testParm = params.
									get(newDupeName);
							
							if (testParm != null) {
								testParm.getValues().put(newDupeVal.
										trim(), parm.getInfo());
								add = false;
								continue;
							}
							
							if (add) {
								Parameter dupe = new Parameter();
								dupe.setInfo("");
								dupe.setName(newDupeName);
								dupe.getValues().put(newDupeVal.trim(), 
										parm.getInfo());
								params.put(dupe.getName().trim(), dupe);
								continue;
							}
						} else {
							Parameter dupe = new Parameter();
							dupe.setInfo("");
							dupe.setName(newDupeName);
							dupe.getValues().put(newDupeVal.trim(), 
									parm.getInfo());
							params.put(dupe.getName().trim(), dupe);
						}
					} else {
						// Plain optional name: put replaces any entry already under that key,
						// including one built from NAME=VALUE blocks.
						added.add(parm.getName().trim());
						params.put(parm.getName().trim(), parm);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the index of all the commands available.
	 * 
	 * @return Index of commands
	 */
	public TreeMap<String, ServerAdminCommandIndex> getIndex() {
		return index;
	}
	
	/**
	 * This is main method for parsing.
	 * 
	 * @throws Exception Big bad exception
	 */
	private void parseDsmameng() throws Exception {
		FileInputStream fstream = new FileInputStream(new File(file));
	    BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
	    // Text gathered for the command being read; every one is emptied once that command is
	    // filed.
	    String strLine, info, privilegeClass, syntax, parameters, example;
	    String fieldDescriptions, relatedCommands;
	    boolean startParsingIndex = false;
	    info = "";
	    privilegeClass = "";
	    syntax = "";
	    parameters = "";
	    example = "";
	    fieldDescriptions = "";
	    relatedCommands = "";
	    boolean first = true;
	    String latestCommand = "";
	    String[] split;
	    
	    while ((strLine = br.readLine()) != null) {
	    	strLine = strLine.trim();
	    	// Command bodies begin after this line; everything before it, including the table of
	    	// contents read by parseDsmamengIndex, is ignored.
	    	if (strLine.equalsIgnoreCase("*  A list of related commands")) {
	    		startParsingIndex = true;
	    	} else if (strLine.equalsIgnoreCase("<<<TSMMSGTSMMSGTSMMSGTSMMSG>>>") ||
	    			endFound) {
	    		break;
	    	} else if (startParsingIndex) {
	    		// A heading ended the last read loop, so the text gathered so far belongs to
	    		// latestCommand and is filed before the new command starts.
	    		if (nextCommandFound) {
		    		nextCommandFound = false;
		    		
		    		// Parse command
	    			
	    			if (first && info.equals("") &&
	    		    		privilegeClass.equals("") &&
	    		    		syntax.equals("") &&
	    		    		parameters.equals("") &&
	    		    		example.equals("") &&
	    		    		fieldDescriptions.equals("") &&
	    		    		relatedCommands.equals("")) {
	    	    		first = false;
	    	    		split = lastLineRead.split(" ");
		    			latestCommand = split[0];
	    	    		continue;
	    	    	}
	    			
	    			TreeMap<String, Parameter> params = new TreeMap<String, 
	    					Parameter>();
		    		TreeMap<String, Parameter> reqParms = new TreeMap<String, 
			    			Parameter>();
		    		
		    		// Three-part section numbers are held as sub-commands, not index keys.
		    		// Example: for "3.5.1", upOne is cut at the second dot to "3.5", and the
		    		// sub-command of "3.5" whose section is "3.5.1" receives the text.
		    		if (index.get(latestCommand) == null) {
		    			String upOne = latestCommand.substring(0, latestCommand.indexOf(".", 
		    					latestCommand.indexOf(".") + 1));
		    			
		    			for (ServerAdminCommandIndex i : index.get(upOne).getSubCommands())
		    				if (i.getSection().equalsIgnoreCase(latestCommand)) {
		    					setParms(parameters, params, reqParms);
		    	    			i.setExtendedInfo(info);
		    					i.setPrivlageClass(privilegeClass);
		    					i.setSyntax(syntax);
		    					i.setParams(params);
		    					i.setRequiredParams(reqParms);
		    					i.setExamples(createExamples(example));
		    					i.setFieldDescriptions(createFieldDescriptions(fieldDescriptions));
		    					i.setRelatedCommands(relatedCommands);
		    				}
		    		} else {
		    			setParms(parameters, params, reqParms);
		    			index.get(latestCommand).setExtendedInfo(info);
						index.get(latestCommand).setPrivlageClass(privilegeClass);
						index.get(latestCommand).setSyntax(syntax);
						index.get(latestCommand).setParams(params);
						index.get(latestCommand).setRequiredParams(reqParms);
						index.get(latestCommand).setExamples(createExamples(example));
						index.get(latestCommand).setFieldDescriptions(createFieldDescriptions(fieldDescriptions));
						index.get(latestCommand).setRelatedCommands(relatedCommands);
		    		}

					info = "";
		    		privilegeClass = "";
		    		syntax = "";
		    		parameters = "";
		    		example = "";
		    		fieldDescriptions = "";
		    		relatedCommands = "";
		    		 
		    		// lastLineRead still holds the heading, so its first token becomes the new
		    		// section number; it is then set to the line just read, which chooses the
		    		// section handled next.
		    		split = lastLineRead.split(" ");
	    			latestCommand = split[0];
		    		lastLineRead = strLine;
		    	}
		    	
		    	// The header line itself is not stored; each loop below appends lines until
		    	// continueReading meets a header, example label, heading or end marker, and that
		    	// stopping line, kept in lastLineRead, picks the branch on the next pass.
		    	if (lastLineRead.startsWith("Privilege class")) {
					while ((strLine = br.readLine()) != null && 
							continueReading(strLine, "PrivilegeClass")) {
						privilegeClass += strLine.trim() + "\n";
					}
				} else if (lastLineRead.startsWith("Syntax")) {
					// Syntax and parameter lines keep their indentation, which setParms needs to
					// tell names from values; the other sections are trimmed.
					while ((strLine = br.readLine()) != null && 
							continueReading(strLine, "PrivilegeClass")) {
						syntax += strLine + "\n";
					}
				} else if (lastLineRead.startsWith("Parameters")) {
					while ((strLine = br.readLine()) != null && 
							continueReading(strLine, "PrivilegeClass")) {
						parameters += strLine + "\n";
					}
				} else if (lastLineRead.startsWith("Example:") || 
						lastLineRead.startsWith("Examples:")) {
					// The label line is kept so createExamples can split on it.
					example += lastLineRead + "\n";
					
					while ((strLine = br.readLine()) != null && 
							continueReading(strLine, "PrivilegeClass")) {
						example += strLine.trim() + "\n";
					}
				} else if (lastLineRead.startsWith("Field descriptions")) {
					while ((strLine = br.readLine()) != null && 
							continueReading(strLine, "PrivilegeClass")) {
						fieldDescriptions += strLine.trim() + "\n";
					}
				} else if (lastLineRead.startsWith("Related commands")) {
					while ((strLine = br.readLine()) != null && 
							continueReading(strLine, "PrivilegeClass")) {
						relatedCommands += strLine.trim() + "\n";
					}
				} else {
					
					// Text not under a known header is gathered as the command's extended
					// information.
					while ((strLine = br.readLine()) != null && 
							continueReading(strLine, "PrivilegeClass")) {
						info += strLine.trim() + "\n";
					}
				}
	    	}
	    }
	    
	    fstream.close();
	    br.close();
	}
	
	/**
	 * Parses the index of the help file.
	 * 
	 * @throws Exception Big bad exception
	 */
	private void parseDsmamengIndex() throws Exception {
		FileInputStream fstream = new FileInputStream(new File(file));
	    BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
	    String strLine;
	    String[] split;
	    int startCount = 0;
	    boolean startParsingIndex = false;
	    String command, info;
	    
	    while ((strLine = br.readLine()) != null) {
	    	strLine = strLine.trim();
	    	// Table of contents entries follow this line; every occurrence of the heading below is
	    	// counted, and the scan ends at the second.
	    	if (strLine.equalsIgnoreCase("3.0 Administrative commands")) {
	    		startParsingIndex = true;
	    	} else if (strLine.equalsIgnoreCase("1.0 Administering the server from the command-line interface")) {
	    		if (++startCount == 2) {
	    			break;
	    		}
	    	} else if (startParsingIndex) {
	    		ServerAdminCommandIndex newIndex = new ServerAdminCommandIndex();
	    		split = strLine.split(" ");
	    		
	    		// Only lines starting with a section number of two or three parts become entries.
	    		if (!split[0].matches("\\d+\\.\\d+\\.?\\d*"))
	    			continue;
	    		
	    		command = "";
	    		info = "";
	    		boolean startInfo = false;
	    		int count = 0;
	    		
	    		// The first token is the section; tokens before any containing "(" form the
	    		// command, and from that token on they form info, joined without spaces. Example:
	    		// "3.5.1 DEFINE ASSOCIATION (Associate nodes)" gives section "3.5.1", command
	    		// "DEFINE ASSOCIATION" and info "(Associatenodes)".
	    		for (String section : split) {
	    			if (count == 0) {
	    				newIndex.setSection(section);
	    			} else if (section.contains("(")) {
	    				startInfo = true;
	    				info += section;
	    			} else if (startInfo) {
	    				info += section;
	    			} else {
	    				command += section + " ";
	    			}
	    			
	    			count++;
	    		}
	    		
	    		// "commands" is removed wherever it appears, so a group line such as "3.5 DEFINE
	    		// commands" yields the command "DEFINE".
	    		command = command.replaceAll("commands", "");
	    		command = command.trim();
	    		newIndex.setCommand(command);
	    		newIndex.setInfo(info);
	    		String foreSection;
	    		String section = newIndex.getSection();
	    		
	    		// foreSection is the section cut at its second dot: "3.5.1" gives "3.5", while
	    		// "3.5" is kept whole.
	    		if (section.indexOf(".", section.indexOf(".") + 1) == -1)
	    			foreSection = section;
	    		else
	    			foreSection = section.substring(0, section.indexOf(".", 
	    				section.indexOf(".") + 1));
	    		
	    		// An entry joins its parent as a sub-command when the parent was already read;
	    		// otherwise it becomes a top-level entry keyed by its own section, so parents must
	    		// come before their sub-sections in the file.
	    		if (index.containsKey(foreSection)) {
	    			index.get(foreSection).addSubCommand(newIndex);
	    		} else {
	    			index.put(newIndex.getSection(), newIndex);
	    		}
	    		
	    		
	    	}
	    }
	    
	    fstream.close();
	    br.close();
	}
	
	/**
	 * Starts the whole parsing process.
	 * 
	 * @param args None
	 * @throws Exception exception
	 */
	public static void main(String[] args) throws Exception {
		HelpParser ld = new HelpParser();
		// The path is relative to the working directory and uses backslash separators.
		ld.parse("src\\com\\ibm\\tsm\\utils\\command\\dsmameng.hlp");
	}
}
