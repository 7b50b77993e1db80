/*
 * Reports REGRA_C62 for each additional information of type 1408 whose CD_IDENT is null or is not
 * a regulatory-use code accepted for the remittance's data-base. validar filters the entries and
 * passes the data-base code to naoPreenchiadoCd. naoPreenchiadoCd picks one of five
 * TipoUsoRegulatorio lookups by code range, and verificar records the message with the record's
 * location.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.TipoUsoRegulatorio;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraC62 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {
   
    public RegraC62(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        
        if (eop == null || eop.getInformacoesAdicionais() == null) {
            return;
        }

        for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
            TipoInformacaoAdicional tipo = inf.getInfCdTp();

            // 1) Avalia somente a informação adicional 1408
            if (TipoInformacaoAdicional.INF_ADICIONAL_1408 == tipo) {

                // The data-base code is read once per 1408 entry and unboxed in the range tests,
                // so a record that has such an entry must carry a non-null code.
                boolean cd = naoPreenchiadoCd(inf, eop.getCodigoDatabase().getCodigo());

                verificar(cd, eop, relatorioErro);
                
            }

        }
    }

    // Os usos regulatórios aceitos dependem da data-base da remessa
    private boolean naoPreenchiadoCd(AbstractInformacaoAdicional<?> inf, Integer codigoDatabase) {
        // Ranges: below 202309, 202309 to 202311, 202312 to 202403, 202404, and 202405 onward.
        // Example: 202312 fails the first two tests and passes < 202404, so getAnterior202404
        // decides.
        if(codigoDatabase < 202309) {
            // The || short-circuits, so trim() runs only on a non-null value. Surrounding spaces
            // are dropped before the lookup, and a null result means the code is not accepted in
            // that period.
            return inf.getInfCdIdent() == null ||
                    TipoUsoRegulatorio.getAnterior202309(inf.getInfCdIdent().trim()) == null;
        } else if(codigoDatabase >= 202309 && 
                codigoDatabase < 202312) {
            return inf.getInfCdIdent() == null ||
                    TipoUsoRegulatorio.getSuperior202309eAnterior202312(inf.getInfCdIdent().trim()) == null;
        } else if(codigoDatabase < 202404) {
            return inf.getInfCdIdent() == null ||
                    TipoUsoRegulatorio.getAnterior202404(inf.getInfCdIdent().trim()) == null;
        } else if(codigoDatabase < 202405) {
            return inf.getInfCdIdent() == null ||
                    TipoUsoRegulatorio.getAnterior202405(inf.getInfCdIdent().trim()) == null;
        } else {
            return inf.getInfCdIdent() == null ||
                    TipoUsoRegulatorio.get(inf.getInfCdIdent().trim()) == null;
        }
    }

    private void verificar(boolean naoPreenchiadoCd, AbstractEvolucaoOperacao<?> eop,
            IRelatorioErro relatorioErro) {
        if (naoPreenchiadoCd) {
            registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C62,
                    eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
}
