// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.indications.fropxy;

import se.elnolia.cello.maofro.proxy.MaoFroGenericEventInd;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;

public interface MaoFroIndicationListener {
    void parameterChanged(MaoFroGenericParameterChdInd parameterChd);

    void eventRaised(MaoFroGenericEventInd eventInd);
}
