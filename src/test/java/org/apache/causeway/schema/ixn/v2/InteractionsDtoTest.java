/*
 * Builds an interactions document holding an action invocation and a plain property edit, writes
 * it to XML with JAXB, and reads it back. The invocation carries parameters, a return value,
 * timings, object counts, a two-level exception chain and one child property edit. The test checks
 * that the output uses the ixn prefix and namespace, that rewriting the read-back tree gives the
 * same text, and that fields from each part survive.
 */
package org.apache.causeway.schema.ixn.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.xml.bind.JAXBContext;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.datatype.DatatypeFactory;

import org.apache.causeway.schema.cmd.v2.ParamsDto;
import org.apache.causeway.schema.common.v2.DifferenceDto;
import org.apache.causeway.schema.common.v2.InteractionType;
import org.apache.causeway.schema.common.v2.OidDto;
import org.apache.causeway.schema.common.v2.PeriodDto;
import org.apache.causeway.schema.common.v2.ValueWithTypeDto;
import org.junit.jupiter.api.Test;

class InteractionsDtoTest {

    static ValueWithTypeDto value(final String type, final String value) {
        final ValueWithTypeDto dto = new ValueWithTypeDto();
        dto.setType(type);
        dto.setValue(value);
        return dto;
    }

    static DifferenceDto difference(final int before, final int after) {
        final DifferenceDto dto = new DifferenceDto();
        dto.setBefore(before);
        dto.setAfter(after);
        return dto;
    }

    /**
     * Passing null as the cause ends the chain, so the invocation below gets a chain of exactly
     * two messages.
     */
    static ExceptionDto exception(final String message, final ExceptionDto cause) {
        final ExceptionDto dto = new ExceptionDto();
        dto.setMessage(message);
        dto.setStackTrace("at demo.Customer.act(Customer.java:1)");
        dto.setCausedBy(cause);
        return dto;
    }

    /**
     * Every edit built here targets the same object, demo.Customer with id 1, and differs only in
     * sequence and new value.
     */
    static PropertyEditDto propertyEdit(final int sequence, final String newValue) {
        final PropertyEditDto edit = new PropertyEditDto();
        edit.setInteractionType(InteractionType.PROPERTY_EDIT);
        edit.setSequence(sequence);
        final OidDto target = new OidDto();
        target.setType("demo.Customer");
        target.setId("1");
        edit.setTarget(target);
        edit.setLogicalMemberIdentifier("demo.Customer#name");
        edit.setUsername("sven");
        edit.setNewValue(value("string", newValue));
        return edit;
    }

    static InteractionDto interaction(final String interactionId, final MemberExecutionDto execution) {
        final InteractionDto dto = new InteractionDto();
        dto.setMajorVersion("2");
        dto.setMinorVersion("0");
        dto.setInteractionId(interactionId);
        dto.setExecution(execution);
        return dto;
    }

    /**
     * Each call creates a fresh marshaller with default settings from the same context, so both
     * writes in the test format alike and their strings can be compared directly.
     */
    static String marshal(final JAXBContext context, final Object dto) throws Exception {
        final StringWriter writer = new StringWriter();
        context.createMarshaller().marshal(dto, writer);
        return writer.toString();
    }

    @Test
    void interactionsRoundTripThroughXmlInTheIxnNamespace() throws Exception {
        final ActionInvocationDto invocation = new ActionInvocationDto();
        invocation.setInteractionType(InteractionType.ACTION_INVOCATION);
        invocation.setSequence(0);
        invocation.setLogicalMemberIdentifier("demo.Customer#rename");
        invocation.setUsername("sven");
        final ParamsDto params = new ParamsDto();
        params.getParameter().add(value("string", "Sven"));
        params.getParameter().add(value("int", "42"));
        invocation.setParameters(params);
        invocation.setReturned(value("string", "done"));
        final PeriodDto timings = new PeriodDto();
        timings.setStartedAt(DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-01-01T10:00:00.000Z"));
        // The two instants are 1.5 seconds apart, and the completion time is compared again after
        // reading back.
        timings.setCompletedAt(DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-01-01T10:00:01.500Z"));
        final ObjectCountsDto counts = new ObjectCountsDto();
        // Loaded goes from 1 to 3, and the after value of 3 is checked after the round trip.
        counts.setLoaded(difference(1, 3));
        counts.setDirtied(difference(0, 2));
        final MetricsDto metrics = new MetricsDto();
        metrics.setTimings(timings);
        metrics.setObjectCounts(counts);
        invocation.setMetrics(metrics);
        invocation.setThrew(exception("rename failed", exception("name taken", null)));
        // The wrapper has to be set first, because the next line reaches the execution list
        // through its getter.
        invocation.setChildExecutions(new MemberExecutionDto.ChildExecutions());
        invocation.getChildExecutions().getExecution().add(propertyEdit(1, "Sven"));
        final InteractionsDto interactions = new InteractionsDto();
        interactions.getInteractionDto().add(interaction("a1", invocation));
        // The second interaction's top-level execution is itself a property edit at sequence 0,
        // while the first one's child edit has sequence 1.
        interactions.getInteractionDto().add(interaction("b2", propertyEdit(0, "Anna")));

        final JAXBContext context = JAXBContext.newInstance(InteractionsDto.class);
        final String xml = marshal(context, interactions);
        // The XML text is passed as the failure message, so a failing check prints the whole
        // document.
        assertTrue(xml.contains("<ixn:interactionsDto"), xml);
        assertTrue(xml.contains("xmlns:ixn=\"https://causeway.apache.org/schema/ixn\""), xml);

        final InteractionsDto read = (InteractionsDto) context.createUnmarshaller().unmarshal(new StringReader(xml));
        // Writing the read-back tree out again and matching the first text shows that nothing was
        // dropped or added on the way in.
        assertEquals(xml, marshal(context, read));
        // These casts succeed only if the XML records which subtype each execution was.
        final ActionInvocationDto readInvocation = (ActionInvocationDto) read.getInteractionDto().get(0).getExecution();
        assertEquals(InteractionType.ACTION_INVOCATION, readInvocation.getInteractionType());
        assertEquals("42", readInvocation.getParameters().getParameter().get(1).getValue());
        assertEquals("done", readInvocation.getReturned().getValue());
        assertEquals(timings.getCompletedAt(), readInvocation.getMetrics().getTimings().getCompletedAt());
        assertEquals(3, readInvocation.getMetrics().getObjectCounts().getLoaded().getAfter());
        assertEquals("name taken", readInvocation.getThrew().getCausedBy().getMessage());
        final PropertyEditDto child = (PropertyEditDto) readInvocation.getChildExecutions().getExecution().get(0);
        assertEquals("Sven", child.getNewValue().getValue());
        final PropertyEditDto edit = (PropertyEditDto) read.getInteractionDto().get(1).getExecution();
        assertEquals(InteractionType.PROPERTY_EDIT, edit.getInteractionType());
        assertEquals("demo.Customer", edit.getTarget().getType());
        assertEquals("b2", read.getInteractionDto().get(1).getInteractionId());
    }
}
