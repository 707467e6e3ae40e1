/*
 * Pairs every SQR executable with the sub-service that runs its product's engine. Both lists are
 * loaded once. Each non-null executable then yields an inner ResultVector holding the executable,
 * plus the matching sub-service as its second element when findSubServiceByEngine finds one.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *  lists all SQR executables.
 */
public class ListPREnginesCommand extends NameServerCommand
{
   
    @Override
   public Transferable execute(CommonServices cs) throws TransformerException
   {
        ResultVector executables = SQRExecutable.list(cs);
        ResultVector subServices = SQRSubService.list(cs);
        ResultVector result = new ResultVector();
        for (int i = 0; i < executables.size(); i++) {
            ResultVector executablePlusSubService = new ResultVector();
            SQRExecutable sqrExecutable = (SQRExecutable)executables.elementAt(i);
            // Null entries are skipped and add no inner vector to the result.
            if (sqrExecutable != null) {
                executablePlusSubService.addElement(sqrExecutable);
                SQREngine sqrEngine = sqrExecutable.getSQRProduct().getSQREngine();
                SQRSubService subService = findSubServiceByEngine(sqrEngine, subServices.getVector());
                if (subService != null) executablePlusSubService.addElement(subService);
                if (executablePlusSubService.size() > 0) result.addElement(executablePlusSubService);
            }
        }

        return result;
   }

    /**
     * Linear scan that returns the first SQRSubService whose engine is equal to the given one,
     * skips entries of other types, and returns null when none match.
     */
    private SQRSubService findSubServiceByEngine(SQREngine sqrEngine, Vector subServices) {
        for ( int i = 0; i < subServices.size(); i++ ) {
            if (subServices.get(i) instanceof SQRSubService) {
                SQRSubService subService = (SQRSubService)subServices.get(i);
                SQREngine engine = subService.getSQREngine();
                if (engine.equals(sqrEngine)) return subService;
            }
        }
        return null;
    }

    @Override
    public Transferable execute() throws TransformerException {
        return null;
    }

}
