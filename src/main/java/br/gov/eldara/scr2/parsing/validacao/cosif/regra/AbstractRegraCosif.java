/*
 * Checks one credit-report rule against the COSIF trial balance. Aggregate records are summed
 * through somadorAgregado, and processaContaCosif splits COSIF account balances into a sum and a
 * deduction. validar then compares the two totals. Before comparing, calcularValorCosifFinal
 * scales the deduction by this rule's share of a wider aggregate total, when a weighting adder
 * exists, and subtracts it from the COSIF balance. An indication is returned only when both the
 * relative gap and the absolute gap exceed one of three paired thresholds. Its message carries
 * both totals and both gaps. The running totals live in instance fields that nothing here resets.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.parsing.validacao.cosif.ConjuntoAgregados3040;
import br.gov.eldara.scr2.parsing.validacao.cosif.ConjuntoAgregados3042;
import br.gov.eldara.scr2.parsing.validacao.cosif.DocumentoCosif;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Regra para as validacoes do Balancete
 * 
 */
public abstract class AbstractRegraCosif implements RegraCosif {

    protected static final Logger LOG = LoggerFactory.getLogger(AbstractRegraCosif.class);
    protected static final BigDecimal DIVERGENCIA = new BigDecimal("0.05");
    protected static final BigDecimal DIVERGENCIA_01_PORCENTO = new BigDecimal("0.001");
    protected static final BigDecimal DIVERGENCIA_1_PORCENTO = new BigDecimal("0.01");
    protected static final BigDecimal DIVERGENCIA_5_PORCENTO = new BigDecimal("0.05");
    /**
     * Absolute limits in reais, each paired with a relative one in hasDivergencia: 10,000 with 5%,
     * 1,000,000 with 1% and 100,000,000 with 0.1%.
     */
    protected static final BigDecimal VALOR_10_000 = new BigDecimal("10000");
    protected static final BigDecimal VALOR_1_000_000 = new BigDecimal("1000000");
    protected static final BigDecimal VALOR_100_000_000 = new BigDecimal("100000000");

    private static final RoundingMode HALF_UP = RoundingMode.HALF_UP;
    private static final int DOIS = 2;

    /**
     * Accounts whose balances go into valorCosif. Subclasses must fill this before any account is
     * processed, because processaContaCosif reads it without a null check.
     */
    protected List<String> contasSoma;
    /**
     * Accounts whose balances go into valorDeducao. This may stay null, in which case no account
     * is deducted.
     */
    protected List<String> contasDeducao;
    protected BigDecimal valorCosif;
    protected SomadorAgregado somadorAgregado = new SomadorAgregado();
    /**
     * Optional wider adder, used only to prorate the deduction. It stays null unless a subclass
     * sets it.
     */
    protected SomadorAgregado somadorPoderacaoDeducao;

    /**
     * Running total of the deduction accounts, which calcularValorCosifFinal rescales and
     * subtracts from valorCosif.
     */
    private BigDecimal valorDeducao;

    /**
     * Ignores the rule code and returns 5% for every rule.
     */
    public static BigDecimal getToleranciaRelativa(final String codigoRegra) {
        return DIVERGENCIA_5_PORCENTO;
    }

    /**
     * Builds the rule from its code. Returns the description alone when the name is blank, and
     * otherwise "name: description." with a trailing period.
     */
    public static String getDescricao(final CodigoIndicio codigoRegra) {
        IRegraIndicio regra = FabricaRegraIndicio.criarRegra(codigoRegra);
        if (StringUtil.isBlank(regra.getNomeRegra())) {
            return regra.getDescricaoRegra();
        } else {
            return String.format("%s: %s.", regra.getNomeRegra(), regra.getDescricaoRegra());
        }

    }

    /**
     * Calcula a divergencia relativa entre os valores do Agregado e Cosif
     *
     * @return BigDecimal com a divergencia relativa
     */
    public BigDecimal getDivergenciaRelativa() {
        BigDecimal retorno = null;
        BigDecimal agregado = getValorAgregado();
        BigDecimal cosif = getValorCosif();

        LOG.info("getValorAgregado(): " + agregado);
        LOG.info("getValorCosif(): " + cosif);

        if (agregado == null) {
            agregado = ZERO;
        }

        if (cosif == null) {
            cosif = ZERO;
        }

        // Exactly one null-like side gives a full 100% divergence. Otherwise the gap is divided by
        // the COSIF value, keeping two significant digits (not decimal places) with HALF_UP: COSIF
        // 3,000 and aggregate 2,000 give 1,000/3,000 = 0.33. Both null-like gives zero. Every path
        // sets retorno, so the result is never null.
        if (UtilNumero.isNulo(cosif) ^ UtilNumero.isNulo(agregado)) {
            retorno = ONE;
        } else if (!UtilNumero.isNulo(cosif)) {
            retorno = cosif.subtract(agregado).divide(cosif, new MathContext(DOIS, HALF_UP)).abs();
            LOG.info("Divergência: " + retorno);
        } else if (UtilNumero.isNulo(agregado)) {
            retorno = ZERO;
        }

        return retorno;
    }

    /**
     * Absolute gap between aggregate and COSIF; a null difference from UtilNumero.subtrair counts
     * as zero.
     */
    private BigDecimal getDivergenciaAbsoluta() {
        BigDecimal retorno = UtilNumero.subtrair(getValorAgregado(), getValorCosif());
        if (retorno == null) {
            return ZERO;
        }
        return retorno.abs();
    }

    public BigDecimal getValorCosif() {
        return valorCosif;
    }

    public BigDecimal getValorAgregado() {
        return somadorAgregado.getValorAgregado();
    }

    private OcorrenciaIndicio criarIndicio() {
        OcorrenciaIndicio indicio = new OcorrenciaIndicio();
        indicio.setCodigo(this.getCodigoRegra());
        indicio.setDivergencia(getMensagemDivergencia());
        return indicio;
    }

    private String getMensagemInformarDivergencia() {
        return String
                .format("O somatório das operações individualizadas com as operações agregadas é de R$ %s enquanto que o "
                        + "saldo da(s) conta(s) COSIF é de R$ %s.", UtilNumero.formatarBigDecimal(getValorAgregado()),
                        UtilNumero.formatarBigDecimal(getValorCosif()));
    }

    private String getMensagemValoresDivergencia() {

        // Shows the absolute gap in thousands of reais and the relative gap as a percent; %%
        // prints a literal percent sign.
        return String.format("\nDiverg/R$mil = R$ %s.\nDiverg/%% = %s%%.", //
                UtilNumero.formatarBigDecimal(getDivergenciaAbsoluta().divide(new BigDecimal(1000))), //
                UtilNumero.formatarBigDecimal(getDivergenciaRelativa().multiply(UtilNumero.BIGDEC_100)));

    }

    /**
     * Confere os valores e e retorna um indicio se houver diverg
     * 
     * @param documentoCosif - O Documento COSIF sendo processado
     * @param conjunto - ConjuntoAgregados3040
     * @return OcorrenciaIndicio caso haja diverg, null caso contrario
     */
    @Override
    public OcorrenciaIndicio validar(DocumentoCosif documentoCosif, ConjuntoAgregados3040 conjunto) {
        // calcularValorCosifFinal must follow both processarRegra calls, since it turns the
        // accumulated totals into the final COSIF value compared below.
        conjunto.processarRegra(this);
        documentoCosif.processarRegra(this);

        this.calcularValorCosifFinal();

        LOG.info("INFORMAÇÕES DE DIVERGÊNCIA: getDivergenciaRelativa() " + this.getDivergenciaRelativa());
        if (this.hasDivergencia()) {
            return criarIndicio();
        }

        return null;

    }

    /**
     * Confere os valores e e retorna um indicio se houver diverg
     * 
     * @param documentoCosif - O Documento COSIF sendo processado
     * @param conjunto - ConjuntoAgregados3042
     * @return OcorrenciaIndicio caso haja diverg, null caso contrario
     */
    @Override
    public OcorrenciaIndicio validar(DocumentoCosif documentoCosif, ConjuntoAgregados3042 conjunto) {
        // Same sequence as the 3040 overload, applied to a 3042 aggregate set.
        conjunto.processarRegra(this);
        documentoCosif.processarRegra(this);

        this.calcularValorCosifFinal();

        LOG.info("INFORMAÇÕES DE DIVERGÊNCIA: getDivergenciaRelativa() " + this.getDivergenciaRelativa());
        if (this.hasDivergencia()) {
            return criarIndicio();
        }

        return null;

    }

    /**
     * Prorates the deduction only when the deduction, the weighting adder and that adder's total
     * are all nonzero. The deduction becomes deduction × this rule's aggregate ÷ weighting total,
     * at two decimals with HALF_EVEN: 1,000 × 300 ÷ 1,200 = 250.00. A zero aggregate zeroes the
     * deduction.
     */
    private void calcularValorCosifFinal() {
        // Cálculo da poderação da
        // dedução.
        if (!UtilNumero.isZero(valorDeducao) && somadorPoderacaoDeducao != null
                && !UtilNumero.isZero(somadorPoderacaoDeducao.getValorAgregado())) {
            if (UtilNumero.isZero(somadorAgregado.getValorAgregado())) {
                this.valorDeducao = BigDecimal.ZERO;
            } else {
                this.valorDeducao = this.valorDeducao
                        .multiply(somadorAgregado.getValorAgregado())
                        .divide(somadorPoderacaoDeducao.getValorAgregado(), 2, RoundingMode.HALF_EVEN);
            }
        }

        // valorDeducao may still be null here when no deduction account matched; it is set to zero
        // only afterwards, for later readers.
        this.valorCosif = UtilNumero.subtrair(this.valorCosif, valorDeducao);

        LOG.info("VALOR COSIF: valorCosif " + valorCosif);

        if (valorDeducao == null) {
            valorDeducao = BigDecimal.ZERO;
        }
    }

    /**
     * Descrição dos valores informados na agregação x valores inescritizados no COSIF
     */
    public String getMensagemDivergencia() {
        return getMensagemInformarDivergencia() + getMensagemValoresDivergencia();
    }

    private boolean hasDivergencia() {
        // A band trips only if both gaps are strictly above its limits, and the relative gap is
        // already rounded to two significant digits. Example: COSIF 50,000,000 against aggregate
        // 49,000,000 gives 0.020 and 1,000,000. That passes neither the first band (0.020 is not
        // above 0.05) nor the second (1,000,000 is not above 1,000,000).
        boolean primeiraFaixa = this.getDivergenciaRelativa().compareTo(DIVERGENCIA_5_PORCENTO) > 0
                && getDivergenciaAbsoluta().compareTo(VALOR_10_000) > 0;
        boolean segundaFaixa = this.getDivergenciaRelativa().compareTo(DIVERGENCIA_1_PORCENTO) > 0
                && getDivergenciaAbsoluta().compareTo(VALOR_1_000_000) > 0;
        boolean terceiraFaixa = this.getDivergenciaRelativa().compareTo(DIVERGENCIA_01_PORCENTO) > 0
                && getDivergenciaAbsoluta().compareTo(VALOR_100_000_000) > 0;

        return primeiraFaixa || segundaFaixa || terceiraFaixa;
    }
    

    /**
     * Acumula o valor da conta COSIF na soma ou na dedução
     */
    @Override
    public void processaContaCosif(final String codigoConta, final BigDecimal valor) {
        // An account listed in both lists counts only toward the sum; an account in neither is
        // ignored.
        if (contasSoma.contains(codigoConta)) {
            valorCosif = UtilNumero.somar(valorCosif, valor);
        } else if (contasDeducao != null && contasDeducao.contains(codigoConta)) {
            valorDeducao = UtilNumero.somar(valorDeducao, valor);
        }
    }

    /**
     * Com as regras configuradas o somador executa a soma de acordo com as regras especificadas
     */
    public void processaAgregado(final AgrAgregado agregado) {
        this.somadorAgregado.somarAgregado(agregado);
    }

}
