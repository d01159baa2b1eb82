/*
 * Converts an object of the JAXB-bound class the subclass names into an XML string for a datastore
 * column, and converts it back. Null maps to null in both directions. Both directions share one
 * JAXBContext for that class, built on first use, and each call makes a new marshaller or
 * unmarshaller. Any JAXBException is rethrown as an IllegalStateException naming the class.
 */
package org.apache.causeway.persistence.jdo.converters;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.StringReader;
import java.io.StringWriter;

import org.datanucleus.store.types.converters.TypeConverter;

/**
 * Stores a JAXB root element as its XML.
 */
public abstract class JaxbXmlConverter<T> implements TypeConverter<T, String> {

    private static final long serialVersionUID = 1L;

    private final Class<T> type;
    /**
     * Transient, so it is skipped when the converter is serialized. It stays null until context()
     * builds it.
     */
    private transient JAXBContext context;

    protected JaxbXmlConverter(final Class<T> type) {
        this.type = type;
    }

    private JAXBContext context() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(type);
        }
        return context;
    }

    @Override
    public String toDatastoreType(final T dto) {
        if (dto == null) {
            return null;
        }
        try {
            final StringWriter writer = new StringWriter();
            context().createMarshaller().marshal(dto, writer);
            return writer.toString();
        } catch (JAXBException e) {
            throw new IllegalStateException("cannot write " + type.getName() + " as XML", e);
        }
    }

    @Override
    public T toMemberType(final String xml) {
        if (xml == null) {
            return null;
        }
        try {
            // type.cast throws ClassCastException if the XML's root element binds to a different
            // class.
            return type.cast(context().createUnmarshaller().unmarshal(new StringReader(xml)));
        } catch (JAXBException e) {
            throw new IllegalStateException("cannot read " + type.getName() + " from XML", e);
        }
    }
}
