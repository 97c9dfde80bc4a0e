package ody.soa.social.response;

/**
 * Message center answer to a template edit.
 */
public class EditInnerTemplateResponse extends MessageCenterResponse<EditInnerTemplateResponse> {

    /**
     * No fields of its own; read status, message and data from the parent and test with isOk().
     */
    private static final long serialVersionUID = 1L;

}
