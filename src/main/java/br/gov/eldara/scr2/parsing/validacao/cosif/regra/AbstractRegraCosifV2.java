/*
 * Checks whether the summed value of reported credit operations matches the balance of selected
 * COSIF accounts, and returns an OcorrenciaIndicio when the gap exceeds a tolerance. Each validar
 * passes this rule to an aggregate set and to the COSIF document. Then calcularValorCosifFinal
 * turns the accumulated account sums into the final balance. A ruler group is looked up by rule
 * code, base date and the direction of the gap, and the absolute and relative divergences are
 * tested against each ruler. On the 3040 path, provision rules use a separate estimate that adds
 * the smaller of credit to be released and the 4812000005 rubric. All of this state lives in
 * mutable fields, so running calcularValorCosifFinal twice on one instance would subtract the
 * deduction twice.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.cosif.ConjuntoAgregados3040;
import br.gov.eldara.scr2.parsing.validacao.cosif.ConjuntoAgregados3042;
import br.gov.eldara.scr2.parsing.validacao.cosif.DocumentoCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.GestaoRegrasCosif;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class  AbstractRegraCosifV2 implements RegraCosif {

    protected static final Logger LOG = LoggerFactory.getLogger(AbstractRegraCosifV2.class);

    protected BigDecimal percentual;
    private BigDecimal valor;

    private CodigoDataBase dtb;

    private static final RoundingMode HALF_UP = RoundingMode.HALF_UP;
    private static final int DOIS = 2;

    /**
     * Must be non-null before processaContaCosif runs, because contains is called on it without a
     * check; contasDeducao may be null.
     */
    protected List<String> contasSoma;
    protected List<String> contasDeducao;
    protected BigDecimal valorCosif;
    protected BigDecimal valorCosifProvisaoConstituida;
    /**
     * Starts at zero and is overwritten, not summed, by each value of account 4812000005, so the
     * last one seen wins.
     */
    protected BigDecimal valorRubrica = BigDecimal.ZERO;
    protected SomadorAgregado somadorAgregado = new SomadorAgregado();
    /**
     * Optional weighting sum; when it is null or its aggregate is zero, calcularValorCosifFinal
     * subtracts the raw deduction unscaled.
     */
    protected SomadorAgregado somadorPoderacaoDeducao;
    private BigDecimal valorDeducao;

    /**
     * Looks the rule up through the factory and gives only its description when the name is empty;
     * otherwise it gives "name: description." with a trailing period.
     */
    public static String getDescricao(CodigoIndicio codigoRegra) {
        final IRegraIndicio regra = FabricaRegraIndicio.criarRegra(codigoRegra);
        if (regra.getNomeRegra().equals("")) {
            return regra.getDescricaoRegra();
        }
        return String.format("%s: %s.", regra.getNomeRegra(), regra.getDescricaoRegra());
    }

    /**
     * Null values count as zero, and a tie counts as POSITIVA. This is called after
     * calcularValorCosifFinal, so for provision rules the comparison uses the balance that already
     * includes the rubric/credit addition.
     */
    private ReguaTipoVariacao getTipoVariacao() {
        BigDecimal agregado = getValorAgregado();
        BigDecimal cosif = getValorCosif();

        if (agregado == null) {
            agregado = BigDecimal.ZERO;
        }
        if (cosif == null) {
            cosif = BigDecimal.ZERO;
        }

        if (agregado.compareTo(cosif) >= 0) {
            return ReguaTipoVariacao.POSITIVA;
        }
        return ReguaTipoVariacao.NEGATIVA;
    }

    /**
     * Returns 1 (100%) when UtilNumero.isNulo holds for exactly one side, and 0 when it holds for
     * both. Otherwise it returns |cosif − agregado| / cosif rounded to two significant digits, not
     * two decimals: cosif 3, agregado 2 gives 0.33, and cosif 1000, agregado 950 gives 0.05. Given
     * a fixed isNulo, one branch always applies, so the result is never null.
     */
    public BigDecimal getDivergenciaRelativa(BigDecimal cosif) {
        BigDecimal retorno = null;
        BigDecimal agregado = getValorAgregado();
        LOG.info("getValorAgregado(): "+ agregado);
        LOG.info("getValorCosif(): "+ cosif );
        if (agregado == null) {
            agregado = BigDecimal.ZERO;
        }

        if (cosif == null) {
            cosif = BigDecimal.ZERO;
        }
        if (UtilNumero.isNulo(cosif) ^ UtilNumero.isNulo(agregado)) {
            retorno = BigDecimal.ONE;
        }
        else if (!UtilNumero.isNulo(cosif)) {
            retorno = cosif.subtract(agregado).divide(cosif,
                new MathContext(DOIS, HALF_UP)).abs();
            LOG.info("Divergência: " + retorno );
        }
        else if (UtilNumero.isNulo(agregado)) {
            retorno = BigDecimal.ZERO;
        }
        return retorno;
    }

    /**
     * This difference is unsigned; a null from subtrair is reported as zero.
     */
    private BigDecimal getDivergenciaAbsoluta(final BigDecimal cosif) {
        final BigDecimal retorno = UtilNumero.subtrair(getValorAgregado(), cosif);
        if (retorno == null) {
            return BigDecimal.ZERO;
        }
        return retorno.abs();
    }

    public BigDecimal getValorCosif() {
        return valorCosif;
    }

    public BigDecimal getValorCosifProvisaoConstituida() { return valorCosifProvisaoConstituida; };

    public BigDecimal getValorAgregado() {
        return somadorAgregado.getValorAgregado();
    }

    /**
     * The first two characters of the rule code pick the message layout: "MV", "MB", or P for
     * anything else. substring(0, 2) throws on codes shorter than two characters.
     */
    private OcorrenciaIndicio criarIndicio() {
        final OcorrenciaIndicio indicio = new OcorrenciaIndicio();
        RegraDivergencia tipoRegra = RegraDivergencia.P;
        boolean ehMV = getCodigoRegra().getCodigo().substring(0, 2).equals("MV");
        boolean ehMB = getCodigoRegra().getCodigo().substring(0, 2).equals("MB");
        if(ehMV){
            tipoRegra = RegraDivergencia.MV;
        } else if (ehMB) {
            tipoRegra = RegraDivergencia.MB;
        }
        indicio.setCodigo(getCodigoRegra());
        indicio.setDivergencia(getMensagemDivergencia(tipoRegra));
        return indicio;
    }

    private String getMensagemInformarDivergencia(RegraDivergencia tipoRegra) {
        String mensagem = "";
        switch (tipoRegra) {
            case MV:
                mensagem = String.format("O somatório das operações individualizadas com as " +
                        "operações agregadas é de R$ %s enquanto que o saldo da(s) conta(s) COSIF é de R$ %s.",
                        UtilNumero.formatarBigDecimal(getValorAgregado()),
                        UtilNumero.formatarBigDecimal(getValorCosif()));
                break;
            case MB:
                mensagem = String.format("O somatório das operações individualizadas é de R$ %s enquanto " +
                        "que o saldo da(s) conta(s) COSIF é de R$ %s.",
                        UtilNumero.formatarBigDecimal(getValorAgregado()),
                        UtilNumero.formatarBigDecimal(getValorCosif()));
                break;
            // P is the only layout that shows the provision balance as an absolute value, plus the
            // credit to be released and the stored rubric.
            case P:
                mensagem = String.format("O somatório das operações individualizadas com as " +
                                "operações agregadas é de R$ %s enquanto que o saldo da(s) conta(s) COSIF é de R$ %s. " +
                                "\nCrédito a Liberar: R$ %s. " +
                                "\nRubrica 4.8.1.20.00.00-5: R$ %s.",
                        UtilNumero.formatarBigDecimal(getValorAgregado()),
                        UtilNumero.formatarBigDecimal(getValorCosifProvisaoConstituida().abs()),
                        UtilNumero.formatarBigDecimal(somadorAgregado.getCreditoALiberar3040()),
                        UtilNumero.formatarBigDecimal(valorRubrica));
                break;
            default: break;
        }
        return mensagem;
    }

    /**
     * Prints the absolute gap in thousands and the relative gap as a percentage: a gap of 2500
     * with relative 0.053 shows as 2.5 and 5.3%. The P layout measures both against the
     * provision-constituted balance instead of the final one.
     */
    private String getMensagemValoresDivergencia(RegraDivergencia tipoRegra) {
        if(tipoRegra == RegraDivergencia.P){
            return String.format("\nDiverg/R$mil = R$ %s.\nDiverg/%% = %s%%.",
                    UtilNumero.formatarBigDecimal(getDivergenciaAbsoluta(getValorCosifProvisaoConstituida()).divide(new BigDecimal(1000))),
                    UtilNumero.formatarBigDecimal(getDivergenciaRelativa(getValorCosifProvisaoConstituida()).multiply(UtilNumero.BIGDEC_100)));
        }
        return String.format("\nDiverg/R$mil = R$ %s.\nDiverg/%% = %s%%.",
                UtilNumero.formatarBigDecimal(getDivergenciaAbsoluta(getValorCosif()).divide(new BigDecimal(1000))),
                UtilNumero.formatarBigDecimal(getDivergenciaRelativa(getValorCosif()).multiply(UtilNumero.BIGDEC_100)));
    }

    @Override
    public OcorrenciaIndicio validar(final DocumentoCosif documentoCosif,
                    final ConjuntoAgregados3040 agregados) {
        // Both feeds must run before calcularValorCosifFinal, which reads the sums they leave in
        // the fields.
        agregados.processarRegra(this);
        documentoCosif.processarRegra(this);
        calcularValorCosifFinal();
        // The lookup runs after the final balance is computed because getTipoVariacao compares
        // against it.
        final GrupoReguas grupoReguas = ReguaGerenciador.obterGrupoRegras(getCodigoRegra().getCodigo(), getDtb(),
            getTipoVariacao());
        if (ehRegraProvisao()) {
            return validacaoRegrasProvisaoConstituida(grupoReguas);
        }
        LOG.info("INFORMAÇÕES DE DIVERGÊNCIA: getDivergenciaRelativa() " + getDivergenciaRelativa(getValorCosif()));
        // A null ruler group on this path means no occurrence.
        if (grupoReguas != null && hasDivergencia(grupoReguas)) {
            LOG.info("Vai criar indicio");
            return criarIndicio();
        }
        return null;
    }

    private boolean ehRegraProvisao() {
        return GestaoRegrasCosif.REGRAS_PROVISAO_CONSTITUIDA.contains(getCodigoRegra().getCodigo());
    }

    /**
     * Compares the provision aggregate with the rubric balance saved before the rubric/credit
     * addition, and returns null when both are zero.
     */
    private OcorrenciaIndicio validacaoRegrasProvisaoConstituida(GrupoReguas grupoReguas) {
        BigDecimal provisaoConstituida = (getValorAgregado() == null) ? BigDecimal.ZERO : getValorAgregado();
        BigDecimal somatorioRubricas = (getValorCosifProvisaoConstituida() == null) ?
                BigDecimal.ZERO : getValorCosifProvisaoConstituida();

        if (provisaoConstituida.compareTo(BigDecimal.ZERO) == 0 && somatorioRubricas.compareTo(BigDecimal.ZERO) == 0) {
            return null;
        }

        // Inicializando variaveis de divergência a ser verificados
        BigDecimal divergenciaAbsoluta = null;
        BigDecimal divergenciaRelativa = null;

        // compareTo < 1 means less than or equal. Here the relative gap is taken over the rubric
        // sum, to two significant digits.
        if (provisaoConstituida.compareTo(somatorioRubricas) < 1) { // (2) provisao constituida <= rubrica
            divergenciaAbsoluta = UtilNumero.subtrair(provisaoConstituida, somatorioRubricas).abs();
            divergenciaRelativa =  divergenciaAbsoluta.divide(
                    somatorioRubricas,
                    new MathContext(DOIS, HALF_UP)).abs();
        } else { // (3) provisao constituida > rubrica
            // Obs 1: Rubrica = 4.8.1.20.00.00-5
            // Obs 2: MenorCredAliber_Rubrica = MENOR ( Credito a liberar)
            //        e a Rubrica 4.8.1.20.00.00-5
            BigDecimal minCreditoLiberarOuRubrica = (somadorAgregado.getCreditoALiberar3040()).compareTo(valorRubrica) <= 0 ?
                    somadorAgregado.getCreditoALiberar3040() : valorRubrica;

            // Example: aggregate 10000, rubrics 8000, credit to be released 1500, rubric 2000. The
            // minimum is 1500 and the estimate is 9500, giving an absolute gap of 500 and a
            // relative gap of 500/9500 = 0.053.
            BigDecimal cosifEstimado = somatorioRubricas.add(minCreditoLiberarOuRubrica);
            // Kept signed. If the estimate exceeds the aggregate, the negative gap only passes a
            // threshold below it.
            divergenciaAbsoluta = UtilNumero.subtrair(provisaoConstituida, cosifEstimado);
            // A zero estimate counts as full divergence (1) instead of dividing by zero.
            divergenciaRelativa = (cosifEstimado.signum() == 0) ? BigDecimal.ONE : divergenciaAbsoluta.divide(
                    cosifEstimado,
                    new MathContext(DOIS, HALF_UP));
        }

        // verifica se existe divergencia em qualquer uma das faixas
        if (existeDivergenciaEmAlgumaDasFaixas(grupoReguas, divergenciaAbsoluta, divergenciaRelativa)) {
            LOG.info("Vai criar indicio");
            return criarIndicio();
        }
        return null;
    }

    /**
     * Stops at the first ruler where both the relative and the signed absolute gap strictly exceed
     * its limits; a value equal to a limit does not count.
     */
    private boolean existeDivergenciaEmAlgumaDasFaixas(GrupoReguas grupoReguas, BigDecimal divergenciaAbsolutaComSinal, BigDecimal divergenciaRelativa) {
        boolean divergencia = false;
        for (Regua regua : grupoReguas.getReguas()) {
            if (divergenciaRelativa.compareTo(regua.getVariacao()) > 0
                            && divergenciaAbsolutaComSinal.compareTo(regua.getValorAbsoluto()) > 0) {
                LOG.info(regua.toString());
                divergencia = true;
                break;
            }
        }
        return divergencia;
    }

    @Override
    public OcorrenciaIndicio validar(final DocumentoCosif documentoCosif,
        final ConjuntoAgregados3042 agregados) {
        // Same sequence as the 3040 validar, with no provision branch.
        agregados.processarRegra(this);
        documentoCosif.processarRegra(this);
        calcularValorCosifFinal();
        final GrupoReguas grupoReguas = ReguaGerenciador.obterGrupoRegras(
                getCodigoRegra().getCodigo(), getDtb(),
                getTipoVariacao());
        LOG.info("INFORMAÇÕES DE DIVERGÊNCIA: getDivergenciaRelativa() " + getDivergenciaRelativa(getValorCosif()));
        if (hasDivergencia(grupoReguas)) {
            return criarIndicio();
        }
        return null;
    }

    private void calcularValorCosifFinal() {

        // The deduction is scaled only when it is non-zero and a weighting sum with a non-zero
        // aggregate exists; an empty main aggregate wipes the deduction.
        if (!UtilNumero.isZero(valorDeducao)
            && somadorPoderacaoDeducao != null
            && !UtilNumero.isZero(somadorPoderacaoDeducao.getValorAgregado())) {

            if (UtilNumero.isZero(somadorAgregado.getValorAgregado())) {

                valorDeducao = BigDecimal.ZERO;
            }
            else {

                // Proportional share, kept to two decimals with banker's rounding: deduction 1000,
                // aggregate 300 and weighting 1200 give 250.00.
                valorDeducao = valorDeducao
                    .multiply(somadorAgregado.getValorAgregado())
                    .divide(somadorPoderacaoDeducao.getValorAgregado(), 2,
                        RoundingMode.HALF_EVEN);
            }
        }
        // The deduction is applied before the provision step, so the provision-constituted balance
        // is already net of it.
        valorCosif = UtilNumero.subtrair(valorCosif, valorDeducao);

        if(ehRegraProvisao()) {
            BigDecimal valorRubrica_4812000005 = (valorRubrica == null) ? BigDecimal.ZERO : valorRubrica;
            BigDecimal creditoALiberar3040 = (somadorAgregado.getCreditoALiberar3040() == null) ?
                    BigDecimal.ZERO : somadorAgregado.getCreditoALiberar3040();

            // Example: balance 5000, rubric 800 and credit 600 store 5000 as the provision balance
            // and raise valorCosif to 5600.
            BigDecimal valorMinimoEntreRubricaECreditoALiberar = valorRubrica_4812000005.min(creditoALiberar3040);
            valorCosifProvisaoConstituida = valorCosif;
            valorCosif = UtilNumero.somar(valorCosif, valorMinimoEntreRubricaECreditoALiberar);
        }

        LOG.info("VALOR COSIF: valorCosif "+ valorCosif);
        // Zeroed only after the subtraction, so the subtraction above may receive null.
        if (valorDeducao == null) {
            valorDeducao = BigDecimal.ZERO;
        }
    }

    public String getMensagemDivergencia(RegraDivergencia tipoRegra) {
        return getMensagemInformarDivergencia(tipoRegra) + getMensagemValoresDivergencia(tipoRegra);
    }

    /**
     * Uses the final balance. Returns true at the first ruler whose relative and absolute limits
     * are both strictly exceeded.
     */
    private boolean hasDivergencia(final GrupoReguas grupoReguas) {
        final BigDecimal divergenciaRelativa = getDivergenciaRelativa(getValorCosif());
        BigDecimal divergenciaAbsoluta = getDivergenciaAbsoluta(getValorCosif());
        boolean divergencia = false;
        for (Regua regua : grupoReguas.getReguas()) {
            if (divergenciaRelativa.compareTo(regua.getVariacao()) > 0
                    && divergenciaAbsoluta.compareTo(regua.getValorAbsoluto()) > 0) {
                LOG.info(regua.toString());
                divergencia = true;
                break;
            }
        }
        return divergencia;
    }

    private boolean hasDivergenciaProvisao(final GrupoReguas grupoReguas) {
        final BigDecimal divergenciaRelativa = getDivergenciaRelativa(getValorCosif());
        BigDecimal divergenciaAbsoluta = getDivergenciaAbsoluta(getValorCosif());
        boolean divergencia = false;
        Regua regua1 = grupoReguas.getReguas().get(0);
        Regua regua2 = grupoReguas.getReguas().get(1);
        Regua regua3 = grupoReguas.getReguas().get(2);

        if (divergenciaRelativa.compareTo(regua1.getVariacao()) > 1
                && divergenciaAbsoluta.compareTo(regua1.getValorAbsoluto()) > 1) {

            divergencia = true;
        } else if (divergenciaRelativa.compareTo(regua2.getVariacao()) < 1
                && divergenciaAbsoluta.compareTo(regua2.getValorAbsoluto()) > 1) {
            divergencia = true;
        } else if (divergenciaRelativa.compareTo(regua3.getVariacao()) < 1
                && divergenciaAbsoluta.compareTo(regua3.getValorAbsoluto()) > 1) {
            divergencia = true;
        }
        return divergencia;
    }


    private boolean hasDivergencia(final GrupoReguas grupoReguas, final BigDecimal valorCosif) {
        final BigDecimal divergenciaRelativa = getDivergenciaRelativa(valorCosif);
        BigDecimal divergenciaAbsoluta = getDivergenciaAbsoluta(valorCosif);
        boolean divergencia = false;
        for (Regua regua : grupoReguas.getReguas()) {
            if (divergenciaRelativa.compareTo(regua.getVariacao()) > 0
                && divergenciaAbsoluta.compareTo(regua.getValorAbsoluto()) > 0) {
                LOG.info(regua.toString());
                divergencia = true;
                break;
            }
        }
        return divergencia;
    }

    @Override
    public void processaContaCosif(final String codigoConta, final BigDecimal valor) {
        // An account listed in both lists counts only as a sum account.
        if (contasSoma.contains(codigoConta)) {
            valorCosif = UtilNumero.somar(valorCosif, valor);
        }
        else if (contasDeducao != null && contasDeducao.contains(codigoConta)) {
            valorDeducao = UtilNumero.somar(valorDeducao, valor);
        }
        // The rubric is stored whatever lists the account is in, so it can also add to the balance
        // or the deduction.
        if (codigoConta.equals("4812000005")) {
            valorRubrica = valor;
        }
    }

    public void processaAgregado(final AgrAgregado agregado) {
        somadorAgregado.somarAgregado(agregado);
    }

    public BigDecimal getPercentual() {
        return percentual;
    }

    public void setPercentual(final BigDecimal percentual) {
        this.percentual = percentual;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(final BigDecimal valor) {
        this.valor = valor;
    }

    public CodigoDataBase getDtb() {
        return dtb;
    }

    public void setDtb(final CodigoDataBase dtb) {
        this.dtb = dtb;
    }
}
