package com.garsaza.transformer;

/**
 * This command renames a controlled container. It is used to specify a new name
 * to a container instance. <P>
 * The <CODE>execute()</CODE> method returns the renamed container to the caller.
 * 
 */
public class RenameCommand extends ChangePropertiesCommand {
   
    /**
     * Default constructor for the RenameCommand object
     */
    public RenameCommand() {
        super();
    }

    /**
     * Constructor for the RenameCommand object
     * 
     * @param container the container to rename.
     */
    public RenameCommand(ControlledContainer container) {
       super(container);
    }

    
    /**
     * Only this update step differs from ChangePropertiesCommand. The container already carries
     * its new name, and the result of rename is what the caller gets back.
     */
    protected ControlledContainer updateContainer(ControlledContainer container,
        CommonServices commonServices)
    throws TransformerException {
        return container.rename(commonServices);
    }
    
}
