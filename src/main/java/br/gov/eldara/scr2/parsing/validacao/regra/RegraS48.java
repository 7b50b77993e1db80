/*
 * Flags an operation evolution whose modality is 0401 or 1206 when it has no INF_ADICIONAL_0401
 * additional information. An operation that carries any additional information whose type belongs
 * to group INF_3 is exempt. validar drops null input and passes the rest to realizaValidacaoRegra,
 * which chains three tests in order: the INF_3 exemption, then the modality, then the required
 * 0401 info. contemInf scans the operation's additional informations, and contemMod checks the
 * modality against a fixed set. The type sets are static and built once at class load, INF_03XX in
 * the static initializer at the end.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.InfoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * Se a modalidade da operação for MODALIDADE_0401 / MODALIDADE_1206 e não houver
 * informação adicional INF_ADICIONAL_0401, registrar erro.
 * </p>
 */
public class RegraS48 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /** Constante MOD_0401_1206. */
    protected static final Set<ModalidadeOperacao> MOD_0401_1206 = EnumSet.of(ModalidadeOperacao.MODALIDADE_0401, ModalidadeOperacao.MODALIDADE_1206);

    /** Constante INF_03XX. */
    protected static final Set<TipoInformacaoAdicional> INF_03XX;

    /** Constante INF_0401. */
    protected static final Set<TipoInformacaoAdicional> INF_0401 = EnumSet.of(TipoInformacaoAdicional.INF_ADICIONAL_0401);

    /**
     * Construtor da classe.
     * 
     * @param isRegistrarErro
     */
    public RegraS48(final boolean isRegistrarErro) {
        // The flag is only passed to the superclass. Every field is static, so one instance can
        // validate any number of operations.
        super(isRegistrarErro);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, final IRelatorioErro relatorioErro) {

        // A null evolution is skipped without any message being registered.
        if (eopEvolucaoOperacao != null) {
            this.realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
        }

    }

    /**
     * Método que realiza a validação da regra.
     * 
     * @param evolucaoOperacao Evolução de Operação.
     * @param relatorioErro Relatório de Erro.
     */
    private void realizaValidacaoRegra(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
        // The exemption is checked first. An operation with modality 0401 and one INF_3 info, but
        // no 0401 info, is never reported.
        if (!this.contemInf(INF_03XX, evolucaoOperacao)) {
            if (this.contemMod(MOD_0401_1206, evolucaoOperacao)) {
                if (!this.contemInf(INF_0401, evolucaoOperacao)) {
                    // Arguments go in this order: contract code, modality code, remittance number,
                    // remittance part, line number. Reaching here means the modality matched
                    // MOD_0401_1206, so getModalidade is not null.
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S48, evolucaoOperacao.getCodigoContrato(), evolucaoOperacao
                            .getModalidade().getCodigo(), evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao
                            .getNumeroLinha());
                }
            }
        }
    }

    /**
     * Valida a existência de informações adicionais.
     * 
     * @param tipos
     * @param evolucaoOperacao
     * @return boolean
     */
    private boolean contemInf(final Set<TipoInformacaoAdicional> tipos, final AbstractEvolucaoOperacao<?> evolucaoOperacao) {
        boolean contem = false;
        // Stops at the first info whose type is in tipos. An empty list yields false, which for
        // INF_0401 means the operation is reported.
        for (final AbstractInformacaoAdicional<?> inf : evolucaoOperacao.getInformacoesAdicionais()) {
            if (tipos.contains(inf.getInfCdTp())) {
                contem = true;
                break;
            }

        }
        return contem;
    }

    /**
     * Valida a contem das modalidades.
     * 
     * @param modalidades
     * @param evolucaoOperacao
     * @return boolean
     */
    public boolean contemMod(final Set<ModalidadeOperacao> modalidades, final AbstractEvolucaoOperacao<?> evolucaoOperacao) {
        // EnumSet.contains returns false for a null modality, so an operation without a modality
        // never matches.
        return modalidades.contains(evolucaoOperacao.getModalidade());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    static {

        // Collects every TipoInformacaoAdicional whose group is INF_3. EnumSet.copyOf on a plain
        // collection throws IllegalArgumentException when it is empty, so class loading needs at
        // least one such type.
        final Set<TipoInformacaoAdicional> inf03 = new HashSet<>();
        for (final TipoInformacaoAdicional inf : TipoInformacaoAdicional.values()) {
            if (inf.getInfoAdicional() == InfoAdicional.INF_3) {
                inf03.add(inf);
            }
        }
        INF_03XX = EnumSet.copyOf(inf03);

    }

}
