package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

/** 
 * Regra C05: Se o tipo de informação adicional (Inf.Ad.Tp) for 101, a data de cessão (Inf.Ad.Cd) e o campo Pc
 *  devem estar preenchidos; se a data de cessão for igual ou posterior a janeiro de 2012, o campo VL também.
 */
public class RegraC05 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    /**
     * 
     * Construtor 
     * 
     * @param isRegistrarErro boolean
     */
    public RegraC05(boolean isRegistrarErro) {
        // The flag is kept by ControleRegistroAvisoErro and governs how
        // registrarMensagemRelatorioErro records the message.
        super(isRegistrarErro);
    }

    /**
     * Realiza a validação da regra C05
     * 
     * @param evolucaoOperacao AbstractEvolucaoOperacao<?>
     * @param relatorioErro IRelatorioErro
     * @see RegraValidacao#validar(Object, IRelatorioErro)
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        // A null operation or a null list produces nothing. Each offending entry gets its own
        // message, identified by its CdIdent.
        if (evolucaoOperacao != null && evolucaoOperacao.getInformacoesAdicionais() != null) {
            for (AbstractInformacaoAdicional inf : evolucaoOperacao.getInformacoesAdicionais()) {
                if (inf != null && verificaCamposObrigatorios(inf)) {
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C05,
                            inf.getInfCdIdent(), evolucaoOperacao.getNumeroRemessa(),
                            evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
                }
            }
        }

    }

    /**
     * 
     * Verifica se o Inf tem seus campos obrigatórios preenchidos.
     * 
     * @param inf AbstractInformacaoAdicional
     * @return <b>true</b> se ITp for 101 e Cd ou Pc estiverem vazios, ou Cd for igual ou apos jan/2012 e VL estiver vazio
     */
    private boolean verificaCamposObrigatorios(AbstractInformacaoAdicional inf) {
        // Entries of any type other than 0101 never fail. For 0101, a blank Cd or Pc fails at
        // once, before any date is parsed. The VL check only runs when both are filled.
        return TipoInformacaoAdicional.INF_ADICIONAL_0101.equals(inf.getInfCdTp())
                && (inf.getInfCd() == null || inf.getInfPc() == null 
                || verificaValorNegociado(inf.getInfCd(), inf.getInfVl()));
    }
    
    /**
     * Verifica se o valor negociado está preenchido para operações a partir de janeiro de 2012.
     * 
     * @param dataCedida String - data de cessão
     * @param valorNegociado {@link BigDecimal}
     * @return <b>true </b>caso a data de cessão seja igual ou apos janeiro de 2012 e o valor negociado não estiver preenchido, caso contrario falso
     */
    private boolean verificaValorNegociado(String dataCedida, BigDecimal valorNegociado) {
        // If Cd parses to null, the check passes, so an unreadable date never demands VL. The
        // cutoff is inclusive: Cd "2012-01-01" with VL null fails, while "2011-12-31" with VL null
        // passes.
        Date dtCedida = DateUtil.getDateFromStringSemLog(dataCedida);
        // The cutoff is parsed by the same method as Cd, so both are read in the same format.
        Date dataComparacao =  DateUtil.getDateFromStringSemLog("2012-01-01");
        
        if (dtCedida == null || dataComparacao == null) {
            return false;
        }
        
        return dtCedida.compareTo(dataComparacao) >= 0 && valorNegociado == null;
               
    }

    /**
     * Não usado
     * @param relatorioErro IRelatorioErro
     * @see RegraValidacao#concluirValidacao(IRelatorioErro)
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }

    /**
     * Não usado
     * @param relatorioErro IRelatorioErro
     * @see RegraValidacao#concluirValidacaoPai(IRelatorioErro)
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }

}
