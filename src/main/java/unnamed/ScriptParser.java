/*
 * Turns script text into a Script of parsed sequences, using a small parenthesized syntax of
 * commands, numbers, quoted strings, $variables and true/false. parseProgram splits the text at
 * section markers and passes each section to parseSequence. parseSequence resets the shared source
 * and position cursor, and then parseForm and the token readers advance that one cursor
 * recursively. Each reader returns with the cursor on the last character it consumed, and its
 * caller's increment steps past it. A form with no command name becomes a sequence, and any other
 * form is built by CommandRegistry.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class ScriptParser {
	private static LogWrapper log = LogWrapper.getLogger(ScriptParser.class);
	private String source;
	private int position = 0;
	/**
	 * Parse a script from a string
	 * @param source source code
	 * @return the parsed program
	 */
	public final Script parseProgram(String source, Schema schema) throws FormatException {
		Script script = new Script(schema);
		// Each marker is located by its first occurrence anywhere in the text. The added 5 and 4
		// are the lengths of "init:" or "work:" and of "end:".
		int init = source.indexOf("init:"), work = source.indexOf("work:");
		int end = source.indexOf("end:"), funcs = source.indexOf("functions:");
		if (work >= 0) {
			// The init text runs from after init: up to work:, so init: must come before work:.
			// For "init: A work: B end: C", init is A, work is B and end is C.
			if (init >= 0) script.setInit(parseSequence(source.substring(init + 5, work)));
			work += 5;
			if (end > 0) script.setWork(parseSequence(source.substring(work, end)));
			else if (funcs > 0) script.setWork(parseSequence(source.substring(work, funcs)));
			else script.setWork(parseSequence(source.substring(work)));
			if (end > 0) {
				end += 4;
				// The end section runs to functions: or to the end of the text. Text from
				// functions: onward only bounds the sections here and is not parsed.
				if (funcs > 0) script.setEnd(parseSequence(source.substring(end, funcs)));
				else script.setEnd(parseSequence(source.substring(end)));
			}
		} else {
			throw new FormatException("No work section");
		}
		return script;
	}
	
	/**
	 * Reads a run of top-level forms separated by whitespace, and any other character outside a
	 * form throws. Because this method reassigns source and position, each call restarts the
	 * cursor, so calls must not overlap.
	 */
	private Sequence parseSequence(String source) throws FormatException {
		Sequence target = new Sequence();
		this.source = source;
		position = 0;
		while (position < this.source.length()) {
			char chr = charAt(position);
			switch(chr) {
			case '(':
				target.add((Expression) parseForm());
				break;
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				// Ignore
				break;
			default:
				throw new FormatException("No sequence " + chr);
			}
			// parseForm leaves the cursor on its closing par, so this step moves past it.
			++position;
		}
		return target;
	}

	/**
	 * Parses one parenthesized form starting at its opening par. The name is read up to a space, a
	 * '(' or a ')'. "(print 1)" gives print with one argument, "(stop)" returns at once with no
	 * arguments, and "((a) (b))" stops at the inner par with an empty name and so becomes a
	 * sequence.
	 */
	private Expr parseForm() throws FormatException {
		// Skip opening par
		++position;
		
		// Command's name
		String command = "";
		for (char chr; position < source.length() && (chr = charAt(position)) != '('; ++position) {
			if (chr == ')')
				return buildForm(command, new Vector());
			if (chr == ' ') {
				++position;
				break;
			}
			command += chr;
		}
		
		// Parse the arguments
		Vector arguments = new Vector();
		String label = "";
		boolean closed = false;
		while (position < source.length() && ! closed) {
			char chr = charAt(position);
			switch(chr) {
			case '(':
				arguments.addElement(parseForm());
				break;
			case '-':
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				// A minus sign always starts a number here, so a bare word cannot begin with '-'.
				arguments.addElement(parseNumber());
				break;
			case '"':
				arguments.addElement(parseString());
				break;
			case '$':
				arguments.addElement(parseVariable());
				break;
			case ')':
				// The cursor is stepped back so the loop's increment leaves it on this par, the last
				// character consumed, and the caller's increment steps past it.
				--position;
				closed = true;
				// Fall through: the closing par also ends a pending label
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				// Skip
				if (! WebUtil.isBlank(label)) {
					// Bare words are accepted only as true or false, and they end at whitespace or
					// at the closing par.
					if ("true".equals(label)) 
						arguments.addElement(new Value(true));
					else if ("false".equals(label))
						arguments.addElement(new Value(false));
					else
						throw new FormatException("Unknown tag \"" + label+"\"");
					label = "";
				}
				break;
			default:
				label += chr;
				break;
			}
			++position;
		}
		return buildForm(command, arguments);
	}
	
	/**
	 * Reads a number token made of digits, minus signs and dots. A dot makes it a double;
	 * otherwise it is a long. A token such as 1-2 passes the scan and then makes Long.parseLong
	 * throw NumberFormatException.
	 */
	private Value parseNumber() throws FormatException {
		boolean decimal = false;
		String target = "";
		boolean closed = false;
		while (position < source.length() && ! closed) {
			char chr = charAt(position);
			switch(chr) {
			// On ')' the cursor steps back twice, so the caller's increment lands on ')' and the
			// enclosing form sees its end. On whitespace it steps back once, which leaves the
			// cursor on the separator.
			case ')':
				--position;
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				--position;
				closed = true;
				break;
			case '-':
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				target += chr;
				break;
			case '.':
				decimal = true;
				target += chr;
				break;
			default:
				throw new FormatException("Invalid number " + target + chr);
			}
			++position;
		}
		return decimal ? new Value(Double.parseDouble(target)) : new Value(Long.parseLong(target));
	}
	
	/**
	 * Reads a quoted string with backslash escapes: \" \\ \' \b \f \n \r \t. Any other escape
	 * throws. If the text ends before the closing quote, what was read so far is returned.
	 */
	private Value parseString() throws FormatException {
		
		// Skip opening quote
		++position;
		
		// Parse
		String target = "";
		boolean closed = false;
		boolean escaped = false;
		while (position < source.length() && ! closed) {
			char chr = charAt(position);
			switch (chr) {
			case '"':
				if (escaped) {
					escaped = false;
					target += '"';
					break;
				}
				// Before a ')' the cursor stays on the quote, so the caller's step lands on ')'.
				// Otherwise the cursor moves past the quote, and the caller's step skips the one
				// character after it.
				if (charAt(position + 1) == ')')
					--position;
				closed = true;
				break;
			case '\\':
				if (escaped) {
					escaped = false;
					target += '\\';
					break;
				}
				escaped = true;
				break;
			default:
				if (escaped) {
					escaped = false;
					switch(chr) {
					case '"':
						target += '"';
						break;
					case '\'':
						target += '\'';
						break;
					case '\\':
						target += '\\';
						break;
					case 'b':
						target += '\b';
						break;
					case 'f':
						target += '\f';
						break;
					case 'n':
						target += '\n';
						break;
					case 'r':
						target += '\r';
						break;
					case 't':
						target += '\t';
						break;
					default:
						throw new FormatException("Invalid escaped character");
					}
				} else
					target += chr;
			}
			++position;
		}
		return new Value(target);
	}
	
	/**
	 * Reads $name up to whitespace or ')' and turns it into a varget invocation that carries the
	 * name. A lone "$" throws. The cursor rules match those of parseNumber.
	 */
	private Expr parseVariable() throws FormatException {
		
		// Skip $
		++position;
		
		// Parse the name
		String target = "";
		boolean closed = false;
		while (position < source.length() && ! closed) {
			char chr = charAt(position);
			switch(chr) {
			case ')':
				--position;
			case ' ':
			case '\t':
			case '\r':
			case '\n':
				--position;
				closed = true;
				break;
			default:
				target += chr;
				break;
			}
			++position;
		}
		if (WebUtil.isBlank(target))
			throw new FormatException("Empty variable name");
		Invocation invocation = new Invocation("varget");
		invocation.setArg("name", new Value(target));
		return invocation;
	}
	
	/**
	 * A read past the end gives '\0' instead of throwing, which lets parseString look one
	 * character ahead at the end of the text.
	 */
	private char charAt(int pos) {
		return pos < source.length() ? source.charAt(pos) : '\0';
	}
	
	
	/**
	 * An empty command name yields a Sequence whose elements must be Expression instances. A named
	 * command is passed to CommandRegistry together with its argument list.
	 */
	private static Expr buildForm(String command, Vector arguments) {
		if (WebUtil.isBlank(command)) {
			Sequence sequence = new Sequence();
			for (Enumeration elements = arguments.elements(); elements.hasMoreElements(); )
				sequence.add((Expression) elements.nextElement());
			log.debug("Parsed sequence (" + sequence.items.size() + ")");
			return sequence;
		}
		log.debug("Parsed " + command + ": " + arguments);
		return CommandRegistry.create(command, arguments);
	}
	
}
