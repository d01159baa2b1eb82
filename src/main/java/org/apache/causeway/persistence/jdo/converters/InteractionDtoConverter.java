package org.apache.causeway.persistence.jdo.converters;

import org.apache.causeway.schema.ixn.v2.InteractionDto;

/**
 * Stores an {@link InteractionDto} as its XML. Registered for the Java type in plugin.xml.
 */
public class InteractionDtoConverter extends JaxbXmlConverter<InteractionDto> {

    private static final long serialVersionUID = 1L;

    public InteractionDtoConverter() {
        super(InteractionDto.class);
    }
}
