package org.apache.causeway.persistence.jdo.converters;

import org.apache.causeway.schema.cmd.v2.CommandDto;

/**
 * Stores a {@link CommandDto} as its XML. Registered for the Java type in plugin.xml.
 */
public class CommandDtoConverter extends JaxbXmlConverter<CommandDto> {

    private static final long serialVersionUID = 1L;

    public CommandDtoConverter() {
        super(CommandDto.class);
    }
}
