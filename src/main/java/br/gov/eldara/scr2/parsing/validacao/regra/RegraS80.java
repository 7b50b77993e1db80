/*
 * Reports REGRA_S80 for an operation whose IPOC fails ValidarIPOCUtil's check, but only when the
 * operation's database code matches the one derived from its contracting date.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.util.ValidarIPOCUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;

public class RegraS80 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    /**
     * Copy of the constructor flag; when true, operations with an empty IPOC are checked too.
     */
    private boolean registrarAlertas;

    public RegraS80(final boolean pSeRegistraAviso) {
        super(pSeRegistraAviso);
        this.registrarAlertas = pSeRegistraAviso;
    }

    /**
     * Somente a análise do IPOC segundo as regras de negócio do Scr2 para identificar IPOCs inválidos na EOP.
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {

        if (eop == null) {
            return;
        }

        // With alerts off, an empty IPOC skips the check entirely.
        if (registrarAlertas || !StringUtils.isEmpty(eop.getIpoc())) {

            CodigoDataBase dataBaseContratacao = new CodigoDataBase(eop.getDataContratacao());

            String validacao = ValidarIPOCUtil.isIpocValidoByEOP(eop);

            // A non-blank validator result is the failure text, passed on with remessa, parte and
            // linha; a null contracting date never reports.
            if (eop.getDataContratacao() != null
                    && eop.getCodigoDatabase().equals(dataBaseContratacao)
                    && StringUtils.isNotBlank(validacao)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S80, validacao,
                        eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
        }

    }

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {

    }

    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {

    }
}
