package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.util.UtilNumero;

import com.univocity.parsers.annotations.Parsed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

/**
 * Representação do fluxo de vencimento.
 */
@Embeddable
public class FluxoVencimento implements Cloneable , Serializable {

    private static final long serialVersionUID = 1L;
    
    public static final int CV_20 = 20;
    public static final int CV_40 = 40;
    public static final int CV_60 = 60;
    public static final int CV_80 = 80;
    public static final int CV_110 = 110;
    public static final int CV_120 = 120;
    public static final int CV_130 = 130;
    public static final int CV_140 = 140;
    public static final int CV_150 = 150;
    public static final int CV_160 = 160;
    public static final int CV_165 = 165;
    public static final int CV_170 = 170;
    public static final int CV_175 = 175;
    public static final int CV_180 = 180;
    public static final int CV_190 = 190;
    public static final int CV_199 = 199;
    public static final int CV_205 = 205;
    public static final int CV_210 = 210;
    public static final int CV_220 = 220;
    public static final int CV_230 = 230;
    public static final int CV_240 = 240;
    public static final int CV_245 = 245;
    public static final int CV_250 = 250;
    public static final int CV_255 = 255;
    public static final int CV_260 = 260;
    public static final int CV_270 = 270;
    public static final int CV_280 = 280;
    public static final int CV_290 = 290;
    public static final int CV_300 = 300;
    public static final int CV_310 = 310;
    public static final int CV_320 = 320;
    public static final int CV_330 = 330;
    
    /**
     * Códigos de vencimentos a vencer e vencidos
     * Para utilização na fórmula:
     *  Total da carteira ativa = (vencimentos relativos a vencidos e a vencer).
     */
    public static final Set<Integer> AVENCER_VENCIDOS = new HashSet<>(Arrays.asList(
            CV_110,
            CV_120,
            CV_130,
            CV_140,
            CV_150,
            CV_160,
            CV_165,
            CV_170,
            CV_175,
            CV_180,
            CV_190,
            CV_199,
            CV_205,
            CV_210,
            CV_220,
            CV_230,
            CV_240,
            CV_245,
            CV_250,
            CV_255,
            CV_260,
            CV_270,
            CV_280,
            CV_290));
    
    /**
     * Códigos de vencimento da carteira em prejuízo.
     * Para utilização na fórmula:
     *  Total da carteira em prejuízo = (vencimentos relativos a carteira em prejuízo).
     */
    public static final Set<Integer> PREJUIZO = new HashSet<>(Arrays.asList(
            CV_310,
            CV_320
            ));
    
    /**
     * Códigos de vencimento da carteira em baixada prejuízo.
     * Para utilização na fórmula:
     *  Total da carteira em baixada prejuízo = (vencimentos relativos a carteira em baixada prejuízo).
     */
    public static final Set<Integer> BAIXADA_PREJUIZO = new HashSet<>(Arrays.asList(
            CV_310,
            CV_320,
            CV_330
            ));
    
    /**
     * Códigos de vencimento de créditos a liberar.
     */
    public static final Set<Integer> CREDITOS_A_LIBERAR = new HashSet<>(Arrays.asList(
            CV_60,
            CV_80
            ));
    
    /**
     * Códigos de vencimento de limite de crédito
     */
    public static final Set<Integer> LIMITES_DE_CREDITO = new HashSet<>(Arrays.asList(
            CV_20,
            CV_40
            ));

    /**
     * Códigos de vencimentos visíveis para o analista, ou seja, todas as características dos
     * vencimentos.
     */
    public static final Set<Integer> CODIGOS_VISIVEIS = new HashSet<>(Arrays.asList(
            CV_20,
            CV_40,
            CV_60,
            CV_80,
            CV_110,
            CV_120,
            CV_130,
            CV_140,
            CV_150,
            CV_160,
            CV_165,
            CV_170,
            CV_175,
            CV_180,
            CV_190,
            CV_199,
            CV_205,
            CV_210,
            CV_220,
            CV_230,
            CV_240,
            CV_245,
            CV_250,
            CV_255,
            CV_260,
            CV_270,
            CV_280,
            CV_290,
            CV_310,
            CV_320));


    /**
     * Códigos de vencimento A VENCER
     * Usado para verificar regras que possam ser validadas para o total.
     * Não tem regras que relacionem apenas uma linha da matriz de aberturas + concessão.
     * Códigos:
     * 110,120,130,140,150,160,165,170,175,180,190,199,205
     */
    public static final Set<Integer> AVENCER = new HashSet<>(Arrays.asList(
            CV_110,
            CV_120,
            CV_130,
            CV_140,
            CV_150,
            CV_160,
            CV_165,
            CV_170,
            CV_175,
            CV_180,
            CV_190,
            CV_199,
            CV_205));
    
    /**
     * Códigos de Vencimentos VENCIDOS
     * Usado para verificar regras que possam ser validadas para o total.
     * Não tem regras que relacionem apenas uma linha da matriz de aberturas + concessão.
     * Códigos:
     * 210,220,230,240,245,250,255,260,270,280,290
     */
    public static final Set<Integer> VENCIDOS = new HashSet<>(Arrays.asList(
            CV_210,
            CV_220,
            CV_230,
            CV_240,
            CV_245,
            CV_250,
            CV_255,
            CV_260,
            CV_270,
            CV_280,
            CV_290));

    /**
     * The VENCIDOS codes plus 205, which belongs to AVENCER.
     */
    public static final Set<Integer> CARTEIRA_ATIVO_VENCIDOS = new HashSet<>(Arrays.asList(            
            CV_205,
            CV_210,
            CV_220,
            CV_230,
            CV_240,
            CV_245,
            CV_250,
            CV_255,
            CV_260,
            CV_270,
            CV_280,
            CV_290));
    
    /**
     * The VENCIDOS codes without 210 and 220.
     */
    public static final Set<Integer> VENCIDOS_VENCER = new HashSet<>(Arrays.asList(            
            CV_230,
            CV_240,
            CV_245,
            CV_250,
            CV_255,
            CV_260,
            CV_270,
            CV_280,
            CV_290));       

    /**
     * VENCIDOS_VENCER without 230, which leaves 240 to 290.
     */
    public static final Set<Integer> VENCIDOS_ACIMA_90_DIAS = new HashSet<>(Arrays.asList(            
            CV_240,
            CV_245,
            CV_250,
            CV_255,
            CV_260,
            CV_270,
            CV_280,
            CV_290));
    
    /**
     * Códigos de vencimento, os códigos ausentes não são utilizados como
     * vencimento para as concessões.
     */
    public static final List<Integer> CODIGOS_VENCIMENTO = new ArrayList<>(Arrays.asList(
            CV_20,
            CV_40,
            CV_60,
            CV_80,
            CV_110,
            CV_120,
            CV_130,
            CV_140,
            CV_150,
            CV_160,
            CV_165,
            CV_170,
            CV_175,
            CV_180,
            CV_190,
            CV_199,
            CV_205,
            CV_210,
            CV_220,
            CV_230,
            CV_240,
            CV_245,
            CV_250,
            CV_255,
            CV_260,
            CV_270,
            CV_280,
            CV_290,
            CV_310,
            CV_320,
            CV_330));
    
    /**
     * Códigos de vencimento que poderão ter desenquadramento de 4.4.3,
     * por possuir uma linha sem valores para a data-base anterior.
     */
    public static final Set<Integer> SITUACAO_DIF_3 = new HashSet<>(Arrays.asList(
            CV_20,
            CV_40,
            CV_60,
            CV_80,
            CV_110,
            CV_120,
            CV_130,
            CV_140,
            CV_150,
            CV_160,
            CV_165,
            CV_170,
            CV_175,
            CV_180,
            CV_190,
            CV_199,
            CV_205,
            CV_210,
            CV_220,
            CV_230,
            CV_240,
            CV_245,
            CV_250,
            CV_255,
            CV_260,
            CV_270,
            CV_280,
            CV_290));
    
    /**
     * Codes whose latest value set through a setter was neither null nor zero. The interval
     * checks, getMaiorCodigoVencimentoNaoNulo and existeVencimentoMaiorOuIgual read only this set.
     */
    protected Set<Integer> vencNaoNulos = new HashSet<>();

	@Parsed(index = 13)
    private BigDecimal venc20;
	@Parsed(index = 14)
    private BigDecimal venc40;
	@Parsed(index = 15)
    private BigDecimal venc60;
    @Parsed(index = 16)
    private BigDecimal venc80;
    @Parsed(index = 17)
    private BigDecimal venc110;
    @Parsed(index = 18)
    private BigDecimal venc120;
    @Parsed(index = 19)
    private BigDecimal venc130;
    @Parsed(index = 20)
    private BigDecimal venc140;
    @Parsed(index = 21)
    private BigDecimal venc150;
    @Parsed(index = 22)
    private BigDecimal venc160;
    @Parsed(index = 23)
    private BigDecimal venc165;
    @Parsed(index = 24)
    private BigDecimal venc170;
    @Parsed(index = 25)
    private BigDecimal venc175;
    @Parsed(index = 26)
    private BigDecimal venc180;
    @Parsed(index = 27)
    private BigDecimal venc190;
    @Parsed(index = 28)
    private BigDecimal venc199;
    @Parsed(index = 29)
    private BigDecimal venc205;
    @Parsed(index = 30)
    private BigDecimal venc210;
    @Parsed(index = 31)
    private BigDecimal venc220;
    @Parsed(index = 32)
    private BigDecimal venc230;
    @Parsed(index = 33)
    private BigDecimal venc240;
    @Parsed(index = 34)
    private BigDecimal venc245;
    @Parsed(index = 35)
    private BigDecimal venc250;
    @Parsed(index = 36)
    private BigDecimal venc255;
    @Parsed(index = 37)
    private BigDecimal venc260;
    @Parsed(index = 38)
    private BigDecimal venc270;
    @Parsed(index = 39)
    private BigDecimal venc280;
    @Parsed(index = 40)
    private BigDecimal venc290;
    @Parsed(index = 41)
    private BigDecimal venc310;
    @Parsed(index = 42)
    private BigDecimal venc320;
    private BigDecimal venc330;
    
    /**
     * Code-to-value map filled only through the setters via marcarVencNaoNulo. getVencimento,
     * getValorTotal and all the somar methods read this map, never the vencN fields.
     */
    private Map<Integer, BigDecimal> vencimentos = new HashMap<>();

    protected FluxoVencimento criarCopia() {
        FluxoVencimento fluxo;
        
        try {
            // super.clone copies fields shallowly, so the two collections would be shared with the
            // source. They are replaced by fresh copies below so that later setters on either
            // object leave the other untouched. The BigDecimal values are immutable and can stay
            // shared.
            fluxo = (FluxoVencimento) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ExcecaoInfraScr("Não foi possível clonar FluxoVencimento.", e);
        }
                
        fluxo.vencNaoNulos = new HashSet<>(this.vencNaoNulos);
        fluxo.vencimentos = new HashMap<>(this.vencimentos);
        
        return fluxo;
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public static List<Integer> getCodigosVencimento() {
        return CODIGOS_VENCIMENTO;
    }

    /**
     * Metodo responsável por somar fluxo de vencimento a uma instancia
     * existende de fluxo de vencimentos.
     * @param fluxoVecimento
     */
    public void somarFluxoVencimento(FluxoVencimento fluxoVecimento) {
        // A null argument leaves this instance unchanged. Each code goes through its setter so
        // that vencNaoNulos and vencimentos follow the new sums, including code 330.
        if(fluxoVecimento != null) {
            setVenc20(UtilNumero.somar(getVenc20(),fluxoVecimento.getVenc20()));
            setVenc40(UtilNumero.somar(getVenc40(),fluxoVecimento.getVenc40()));
            setVenc60(UtilNumero.somar(getVenc60(),fluxoVecimento.getVenc60()));
            setVenc80(UtilNumero.somar(getVenc80(),fluxoVecimento.getVenc80()));
            setVenc110(UtilNumero.somar(getVenc110(),fluxoVecimento.getVenc110()));
            setVenc120(UtilNumero.somar(getVenc120(),fluxoVecimento.getVenc120()));
            setVenc130(UtilNumero.somar(getVenc130(),fluxoVecimento.getVenc130()));
            setVenc140(UtilNumero.somar(getVenc140(),fluxoVecimento.getVenc140()));
            setVenc150(UtilNumero.somar(getVenc150(),fluxoVecimento.getVenc150()));
            setVenc160(UtilNumero.somar(getVenc160(),fluxoVecimento.getVenc160()));
            setVenc165(UtilNumero.somar(getVenc165(),fluxoVecimento.getVenc165()));
            setVenc170(UtilNumero.somar(getVenc170(),fluxoVecimento.getVenc170()));
            setVenc175(UtilNumero.somar(getVenc175(),fluxoVecimento.getVenc175()));
            setVenc180(UtilNumero.somar(getVenc180(),fluxoVecimento.getVenc180()));
            setVenc190(UtilNumero.somar(getVenc190(),fluxoVecimento.getVenc190()));
            setVenc199(UtilNumero.somar(getVenc199(),fluxoVecimento.getVenc199()));
            setVenc205(UtilNumero.somar(getVenc205(),fluxoVecimento.getVenc205()));
            setVenc210(UtilNumero.somar(getVenc210(),fluxoVecimento.getVenc210()));
            setVenc220(UtilNumero.somar(getVenc220(),fluxoVecimento.getVenc220()));
            setVenc230(UtilNumero.somar(getVenc230(),fluxoVecimento.getVenc230()));
            setVenc240(UtilNumero.somar(getVenc240(),fluxoVecimento.getVenc240()));
            setVenc245(UtilNumero.somar(getVenc245(),fluxoVecimento.getVenc245()));
            setVenc250(UtilNumero.somar(getVenc250(),fluxoVecimento.getVenc250()));
            setVenc255(UtilNumero.somar(getVenc255(),fluxoVecimento.getVenc255()));
            setVenc260(UtilNumero.somar(getVenc260(),fluxoVecimento.getVenc260()));
            setVenc270(UtilNumero.somar(getVenc270(),fluxoVecimento.getVenc270()));
            setVenc280(UtilNumero.somar(getVenc280(),fluxoVecimento.getVenc280()));
            setVenc290(UtilNumero.somar(getVenc290(),fluxoVecimento.getVenc290()));
            setVenc310(UtilNumero.somar(getVenc310(),fluxoVecimento.getVenc310()));
            setVenc320(UtilNumero.somar(getVenc320(),fluxoVecimento.getVenc320()));
            setVenc330(UtilNumero.somar(getVenc330(),fluxoVecimento.getVenc330()));     
        }
    }

    /**
     * Metodo responsável por somar os vencimentos da carteira ativa
     * Vencimentos são validados pela constante {@link FluxoVencimento#AVENCER_VENCIDOS}
     * @return
     */    
    public BigDecimal somarFluxoVencimentoCarteiraAtiva(){
        // Starts from ZERO, so the result is never null. Codes without a value in vencimentos are
        // skipped.
        BigDecimal somaValores = BigDecimal.ZERO;        
        for (Integer aVencerVencido : AVENCER_VENCIDOS) {
            BigDecimal valorVencimento = getVencimento(aVencerVencido);
            if (valorVencimento != null) {
                somaValores = somaValores.add(valorVencimento);
            }
        }
        return somaValores;
    }

    /**
     * Metodo responsável por somar os vencimentos da carteira ativa vencidas
     * Vencimentos são validados pela constante {@link FluxoVencimento#CARTEIRA_ATIVO_VENCIDOS}
     * @return
     */    
    public BigDecimal somarFluxoVencimentoCarteiraAtivaVencida(){
        // Starts from ZERO and skips codes without a value, so the result is never null.
        BigDecimal somaValores = BigDecimal.ZERO;        
        for (Integer Vencido : CARTEIRA_ATIVO_VENCIDOS) {
            BigDecimal valorVencimento = getVencimento(Vencido);
            if (valorVencimento != null) {
                somaValores = somaValores.add(valorVencimento);
            }
        }
        return somaValores;
    }

    /**
     * Metodo responsável por somar os vencimentos da carteira baixada prejuízo
     * Vencimentos são validados pela constante {@link FluxoVencimento#BAIXADA_PREJUIZO}
     * @return
     */    
    public BigDecimal somarFluxoVencimentoCarteiraBaixadaPrejuizo(){
        BigDecimal somaValores = BigDecimal.ZERO;        
        for (Integer Vencido : BAIXADA_PREJUIZO) {
            BigDecimal valorVencimento = getVencimento(Vencido);
            if (valorVencimento != null) {
                somaValores = somaValores.add(valorVencimento);
            }
        }
        return somaValores;
    }

    /**
     * Metodo responsável por somar os vencimentos da carteira ativa
     * Vencimentos são validados pela constante {@link FluxoVencimento#AVENCER_VENCIDOS}
     * @return
     */    
    public BigDecimal somarFluxoVencimentoCarteiraSemCreditoALiberar(){
        // Sums the same AVENCER_VENCIDOS codes as somarFluxoVencimentoCarteiraAtiva. That set
        // already leaves out 60 and 80.
        BigDecimal somaValores = BigDecimal.ZERO;        
        for (Integer aVencerVencido : AVENCER_VENCIDOS) {
            BigDecimal valorVencimento = getVencimento(aVencerVencido);
            if (valorVencimento != null) {
                somaValores = somaValores.add(valorVencimento);
            }
        }
        return somaValores;
    }

    /**
     * Metodo responsável por somar os vencimentos vencidos
     * Vencimentos são validados pela constante {@link FluxoVencimento#VENCIDOS_VENCER}
     * @return
     */    
    public BigDecimal somarFluxoVencimentoVencidoVencer(){
        BigDecimal somaValores = BigDecimal.ZERO;        
        for (Integer aVencerVencido : VENCIDOS_VENCER) {
            BigDecimal valorVencimento = getVencimento(aVencerVencido);
            if (valorVencimento != null) {
                somaValores = somaValores.add(valorVencimento);
            }
        }
        return somaValores;
    }    

    /**
     * Metodo responsável por somar os vencimentos vencidos acima de 90 dias
     * Vencimentos são validados pela constante {@link FluxoVencimento#VENCIDOS_ACIMA_90_DIAS}
     * @return
     */    
    public BigDecimal somarFluxoVencimentoVencidos90Dias(){
        BigDecimal somaValores = BigDecimal.ZERO;        
        for (Integer aVencerVencido : VENCIDOS_ACIMA_90_DIAS) {
            BigDecimal valorVencimento = getVencimento(aVencerVencido);
            if (valorVencimento != null) {
                somaValores = somaValores.add(valorVencimento);
            }
        }
        return somaValores;
    }    
    

    /**
     * Metodo responsável por subtrair fluxo de vencimento a uma instancia
     * existende de fluxo de vencimentos.
     * @param fluxoVencimento
     */
    public void subtrairFluxoVencimento(FluxoVencimento fluxoVencimento) {
        // Mirror of somarFluxoVencimento: a null argument does nothing, and each setter keeps
        // vencNaoNulos and vencimentos in step with the result.
        if(fluxoVencimento != null) {
            setVenc20(UtilNumero.subtrair(getVenc20(),fluxoVencimento.getVenc20()));
            setVenc40(UtilNumero.subtrair(getVenc40(),fluxoVencimento.getVenc40()));
            setVenc60(UtilNumero.subtrair(getVenc60(),fluxoVencimento.getVenc60()));
            setVenc80(UtilNumero.subtrair(getVenc80(),fluxoVencimento.getVenc80()));
            setVenc110(UtilNumero.subtrair(getVenc110(),fluxoVencimento.getVenc110()));
            setVenc120(UtilNumero.subtrair(getVenc120(),fluxoVencimento.getVenc120()));
            setVenc130(UtilNumero.subtrair(getVenc130(),fluxoVencimento.getVenc130()));
            setVenc140(UtilNumero.subtrair(getVenc140(),fluxoVencimento.getVenc140()));
            setVenc150(UtilNumero.subtrair(getVenc150(),fluxoVencimento.getVenc150()));
            setVenc160(UtilNumero.subtrair(getVenc160(),fluxoVencimento.getVenc160()));
            setVenc165(UtilNumero.subtrair(getVenc165(),fluxoVencimento.getVenc165()));
            setVenc170(UtilNumero.subtrair(getVenc170(),fluxoVencimento.getVenc170()));
            setVenc175(UtilNumero.subtrair(getVenc175(),fluxoVencimento.getVenc175()));
            setVenc180(UtilNumero.subtrair(getVenc180(),fluxoVencimento.getVenc180()));
            setVenc190(UtilNumero.subtrair(getVenc190(),fluxoVencimento.getVenc190()));
            setVenc199(UtilNumero.subtrair(getVenc199(),fluxoVencimento.getVenc199()));
            setVenc205(UtilNumero.subtrair(getVenc205(),fluxoVencimento.getVenc205()));
            setVenc210(UtilNumero.subtrair(getVenc210(),fluxoVencimento.getVenc210()));
            setVenc220(UtilNumero.subtrair(getVenc220(),fluxoVencimento.getVenc220()));
            setVenc230(UtilNumero.subtrair(getVenc230(),fluxoVencimento.getVenc230()));
            setVenc240(UtilNumero.subtrair(getVenc240(),fluxoVencimento.getVenc240()));
            setVenc245(UtilNumero.subtrair(getVenc245(),fluxoVencimento.getVenc245()));
            setVenc250(UtilNumero.subtrair(getVenc250(),fluxoVencimento.getVenc250()));
            setVenc255(UtilNumero.subtrair(getVenc255(),fluxoVencimento.getVenc255()));
            setVenc260(UtilNumero.subtrair(getVenc260(),fluxoVencimento.getVenc260()));
            setVenc270(UtilNumero.subtrair(getVenc270(),fluxoVencimento.getVenc270()));
            setVenc280(UtilNumero.subtrair(getVenc280(),fluxoVencimento.getVenc280()));
            setVenc290(UtilNumero.subtrair(getVenc290(),fluxoVencimento.getVenc290()));
            setVenc310(UtilNumero.subtrair(getVenc310(),fluxoVencimento.getVenc310()));
            setVenc320(UtilNumero.subtrair(getVenc320(),fluxoVencimento.getVenc320()));
            setVenc330(UtilNumero.subtrair(getVenc330(),fluxoVencimento.getVenc330()));
        }
    }
    
    /**
     * Metodo que verifica se o vencimento informado pelo codigo é nulo ou nao.
     * @param codigoVencimento
     * @return
     */
    public boolean isVencimentoNaoNulo(Integer codigoVencimento) {
        // intValue unboxes the argument, so a null code throws NullPointerException instead of
        // returning false.
        return vencNaoNulos.contains(codigoVencimento.intValue());
    }
    
    /**
     * Obtém o maior código de vencimento que possui valor não nulo.
     * 
     * @return <code>0</code> se nunhum código de vencimento possui valor não
     *         nulo.
     */
    @Transient
    public int getMaiorCodigoVencimentoNaoNulo() {
        // Collections.max throws NoSuchElementException on an empty collection. This guard turns
        // that case into 0. 0 is never a valid code.
        if (vencNaoNulos.isEmpty())
            return 0;
        return Collections.max(vencNaoNulos);
    }

    /**
     * Verifica se os vencimentos no intervalo fechado [min, max] são vencimentos nulos
     * @param min
     * @param max
     * @return boolean
     */
    public boolean isVencsNulosInterv(Integer min, Integer max) {
        // Walks CODIGOS_VENCIMENTO from the first code at or above min and stops at the first code
        // not below max. That last code is checked after the loop. Example: min=110, max=130
        // checks 110, 120 and 130, so the interval is closed. Every step relies on the list being
        // in ascending order.
        Integer i = obtemIndiceProximoCodigoVencimento(min);
        Integer cv = CODIGOS_VENCIMENTO.get(i);
        while (cv < max) {
            if (vencNaoNulos.contains(cv)) {
                return false;
            }
            cv = CODIGOS_VENCIMENTO.get(++i);
        }
        return !vencNaoNulos.contains(cv);
    }

    /**
     * Verifica se apenas um vencimento no intervalo fechado [min, max] possui valor não nulo
     * @param min
     * @param max
     * @return
     */
    public boolean isUnicoVencsNulosInterv(Integer min, Integer max) {
        int qntVencNaoNulo = 0;
        // Same walk as isVencsNulosInterv, but it counts the non-empty codes instead of stopping
        // at the first one. The result is true only when exactly one code in the range is filled.
        // Example: 110 and 130 filled in [110, 130] gives a count of 2, so the result is false.
        Integer i = obtemIndiceProximoCodigoVencimento(min);
        Integer cv = CODIGOS_VENCIMENTO.get(i);
        while (cv < max) {
            if (vencNaoNulos.contains(cv)) {
                qntVencNaoNulo += 1;
            }
            cv = CODIGOS_VENCIMENTO.get(++i);
        }
        if (vencNaoNulos.contains(cv)) {
            qntVencNaoNulo += 1;
        }
        return qntVencNaoNulo == 1;
    }

    /**
     * Verifica o índice na lista de códigos de vencimento dado (especialmente quando o
     * código de vencimento não pertence a lista)
     * @param min
     * @return
     */
    public static Integer obtemIndiceProximoCodigoVencimento(Integer min) {
        // When min is itself a code, its own index is returned. Otherwise the index of the first
        // larger code is returned, which needs CODIGOS_VENCIMENTO sorted ascending. Example: 110
        // gives 4, and 115 gives 5 (code 120). A min above 330 matches nothing and leaves -1.
        Integer indice = CODIGOS_VENCIMENTO.indexOf(min);
        if (indice == -1) {
            // no caso do min nao estar na lista de codigos de vencimentos
            for (Integer i = 0; i < CODIGOS_VENCIMENTO.size(); i++) {
                if (CODIGOS_VENCIMENTO.get(i) >= min) {
                    return i;
                }
            }
        }
        return indice;
    }

    /**
     * Verifica se tem algum vencimento não nulo maior ou igual ao min informado
     * @param min
     * @return
     */
    public boolean existeVencimentoMaiorOuIgual(Integer min) {
        boolean result = false;
        // The scan keeps going after a match, and the result is the same either way. min need not
        // be one of the codes. Example: 300 matches a filled 310, 320 or 330.
        for (Integer i = 0; i < CODIGOS_VENCIMENTO.size(); i++) {
            if (CODIGOS_VENCIMENTO.get(i) >= min && vencNaoNulos.contains(CODIGOS_VENCIMENTO.get(i))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Marca o vencimento como não nulo.
     * 
     * @param codigoVencimento
     * @param valorVencimento
     */
    private void marcarVencNaoNulo(Integer codigoVencimento, BigDecimal valorVencimento) {
        // Zero counts as empty, the same as null. compareTo is used rather than equals so that
        // 0.00 and 0 both count as zero regardless of scale. Only a non-zero value is written to
        // vencimentos, which feeds getVencimento, every sum and getValorTotal.
        if (valorVencimento == null || valorVencimento.compareTo(BigDecimal.ZERO) == 0) {
            vencNaoNulos.remove(codigoVencimento);
            vencimentos.remove(codigoVencimento);
        } else {
            vencNaoNulos.add(codigoVencimento);
            vencimentos.put(codigoVencimento, valorVencimento);
        }
    }

    @Column(name = "")
    public BigDecimal getVenc20() {
        return venc20;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc20
     */
    public void setVenc20(BigDecimal venc20) {
        // Every setter runs marcarVencNaoNulo before storing the field. Writing a vencN field
        // directly skips both vencNaoNulos and vencimentos, and getVencimento and the interval
        // checks would not see the value.
        marcarVencNaoNulo(CV_20, venc20);
        this.venc20 = venc20;
    }

    @Column(name = "")
    public BigDecimal getVenc40() {
        return venc40;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc40
     */
    public void setVenc40(BigDecimal venc40) {
        marcarVencNaoNulo(CV_40, venc40);
        this.venc40 = venc40;
    }

    @Column(name = "")
    public BigDecimal getVenc60() {
        return venc60;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc60
     */
    public void setVenc60(BigDecimal venc60) {
        marcarVencNaoNulo(CV_60, venc60);
        this.venc60 = venc60;
    }

    @Column(name = "")
    public BigDecimal getVenc80() {
        return venc80;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc80
     */
    public void setVenc80(BigDecimal venc80) {
        marcarVencNaoNulo(CV_80, venc80);
        this.venc80 = venc80;
    }

    @Column(name = "")
    public BigDecimal getVenc110() {
        return venc110;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc110
     */
    public void setVenc110(BigDecimal venc110) {
        marcarVencNaoNulo(CV_110, venc110);
        this.venc110 = venc110;
    }

    @Column(name = "")
    public BigDecimal getVenc120() {
        return venc120;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc120
     */
    public void setVenc120(BigDecimal venc120) {
        marcarVencNaoNulo(CV_120, venc120);
        this.venc120 = venc120;
    }

    @Column(name = "")
    public BigDecimal getVenc130() {
        return venc130;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc130
     */
    public void setVenc130(BigDecimal venc130) {
        marcarVencNaoNulo(CV_130, venc130);
        this.venc130 = venc130;
    }

    @Column(name = "")
    public BigDecimal getVenc140() {
        return venc140;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc140
     */
    public void setVenc140(BigDecimal venc140) {
        marcarVencNaoNulo(CV_140, venc140);
        this.venc140 = venc140;
    }

    @Column(name = "")
    public BigDecimal getVenc150() {
        return venc150;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc150
     */
    public void setVenc150(BigDecimal venc150) {
        marcarVencNaoNulo(CV_150, venc150);
        this.venc150 = venc150;
    }

    @Column(name = "")
    public BigDecimal getVenc160() {
        return venc160;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc160
     */
    public void setVenc160(BigDecimal venc160) {
        marcarVencNaoNulo(CV_160, venc160);
        this.venc160 = venc160;
    }

    @Column(name = "")
    public BigDecimal getVenc165() {
        return venc165;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc165
     */
    public void setVenc165(BigDecimal venc165) {
        marcarVencNaoNulo(CV_165, venc165);
        this.venc165 = venc165;
    }

    @Column(name = "")
    public BigDecimal getVenc170() {
        return venc170;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc170
     */
    public void setVenc170(BigDecimal venc170) {
        marcarVencNaoNulo(CV_170, venc170);
        this.venc170 = venc170;
    }

    @Column(name = "")
    public BigDecimal getVenc175() {
        return venc175;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc175
     */
    public void setVenc175(BigDecimal venc175) {
        marcarVencNaoNulo(CV_175, venc175);
        this.venc175 = venc175;
    }

    @Column(name = "")
    public BigDecimal getVenc180() {
        return venc180;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc180
     */
    public void setVenc180(BigDecimal venc180) {
        marcarVencNaoNulo(CV_180, venc180);
        this.venc180 = venc180;
    }

    @Column(name = "")
    public BigDecimal getVenc190() {
        return venc190;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc190
     */
    public void setVenc190(BigDecimal venc190) {
        marcarVencNaoNulo(CV_190, venc190);
        this.venc190 = venc190;
    }

    @Column(name = "")
    public BigDecimal getVenc199() {
        return venc199;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc199
     */
    public void setVenc199(BigDecimal venc199) {
        marcarVencNaoNulo(CV_199, venc199);
        this.venc199 = venc199;
    }

    @Column(name = "")
    public BigDecimal getVenc205() {
        return venc205;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc205
     */
    public void setVenc205(BigDecimal venc205) {
        marcarVencNaoNulo(CV_205, venc205);
        this.venc205 = venc205;
    }

    @Column(name = "")
    public BigDecimal getVenc210() {
        return venc210;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc210
     */
    public void setVenc210(BigDecimal venc210) {
        marcarVencNaoNulo(CV_210, venc210);
        this.venc210 = venc210;
    }

    @Column(name = "")
    public BigDecimal getVenc220() {
        return venc220;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc220
     */
    public void setVenc220(BigDecimal venc220) {
        marcarVencNaoNulo(CV_220, venc220);
        this.venc220 = venc220;
    }

    @Column(name = "")
    public BigDecimal getVenc230() {
        return venc230;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc230
     */
    public void setVenc230(BigDecimal venc230) {
        marcarVencNaoNulo(CV_230, venc230);
        this.venc230 = venc230;
    }

    @Column(name = "")
    public BigDecimal getVenc240() {
        return venc240;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc240
     */
    public void setVenc240(BigDecimal venc240) {
        marcarVencNaoNulo(CV_240, venc240);
        this.venc240 = venc240;
    }

    @Column(name = "")
    public BigDecimal getVenc245() {
        return venc245;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc245
     */
    public void setVenc245(BigDecimal venc245) {
        marcarVencNaoNulo(CV_245, venc245);
        this.venc245 = venc245;
    }

    @Column(name = "")
    public BigDecimal getVenc250() {
        return venc250;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc250
     */
    public void setVenc250(BigDecimal venc250) {
        marcarVencNaoNulo(CV_250, venc250);
        this.venc250 = venc250;
    }

    @Column(name = "")
    public BigDecimal getVenc255() {
        return venc255;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc255
     */
    public void setVenc255(BigDecimal venc255) {
        marcarVencNaoNulo(CV_255, venc255);
        this.venc255 = venc255;
    }

    @Column(name = "")
    public BigDecimal getVenc260() {
        return venc260;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc260
     */
    public void setVenc260(BigDecimal venc260) {
        marcarVencNaoNulo(CV_260, venc260);
        this.venc260 = venc260;
    }

    @Column(name = "")
    public BigDecimal getVenc270() {
        return venc270;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc270
     */
    public void setVenc270(BigDecimal venc270) {
        marcarVencNaoNulo(CV_270, venc270);
        this.venc270 = venc270;
    }

    @Column(name = "")
    public BigDecimal getVenc280() {
        return venc280;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc280
     */
    public void setVenc280(BigDecimal venc280) {
        marcarVencNaoNulo(CV_280, venc280);
        this.venc280 = venc280;
    }

    @Column(name = "")
    public BigDecimal getVenc290() {
        return venc290;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc290
     */
    public void setVenc290(BigDecimal venc290) {
        marcarVencNaoNulo(CV_290, venc290);
        this.venc290 = venc290;
    }

    @Column(name = "")
    public BigDecimal getVenc310() {
        return venc310;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc310
     */
    public void setVenc310(BigDecimal venc310) {
        marcarVencNaoNulo(CV_310, venc310);
        this.venc310 = venc310;
    }

    @Column(name = "")
    public BigDecimal getVenc320() {
        return venc320;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc320
     */
    public void setVenc320(BigDecimal venc320) {
        marcarVencNaoNulo(CV_320, venc320);
        this.venc320 = venc320;
    }

    @Column(name = "")
    public BigDecimal getVenc330() {
        return venc330;
    }

    /**
     * Metodo responsável por atribuir valor a um {@link BigDecimal} de vencimento
     * existente.
     * @param venc330
     */
    public void setVenc330(BigDecimal venc330) {
        marcarVencNaoNulo(CV_330, venc330);
        this.venc330 = venc330;
    }
    
    /**
     * Metodo responsável por retornar o valor de um vencimento dado o seu 
     * código.
     * @param codigo
     * @return
     */
    @Transient
    public BigDecimal getVencimento(Integer codigo) {
        // Reads the map, not the fields. It returns null for an unknown code or for a code whose
        // value was only ever null or zero.
        return vencimentos.get(codigo);
    }
    
    /**
     * Metodo responsável por retornar o valor total de todos os vencimentos.
     * @return Total de todos os vencimentos independentemente de seu
     *         código.
     */
    @Transient
    public BigDecimal getValorTotal() {
        // Starts at null rather than ZERO, so an instance with no non-zero value set returns null
        // here. The somar methods return ZERO in that case.
        BigDecimal valorTotal = null;
        
        for (BigDecimal valor : vencimentos.values()) {
            valorTotal = UtilNumero.somar(valorTotal, valor);
        }
        
        return valorTotal;
    }
    
    /**
     * Metodo responsável por retornar o valor total de todos os vencimentos subtraído dos
     * vencimentos de limite de crédito e 
     * de créditos a liberar.
     * @return Total dos vencimentos sem os de limite de crédito e de
     *         créditos a liberar.
     */
    @Transient
    public BigDecimal getValorTotalExcluidoLimiteCreditoECreditosLiberar() {
        // Removes the limit codes (20, 40) and the credits-to-release codes (60, 80) from the full
        // total. Example: total 1000 with 20=100 and 60=50 gives 850. Codes without a value come
        // back from getVencimento as null.
        BigDecimal valorTotal = getValorTotal();
        valorTotal = UtilNumero.subtrair(valorTotal, getVencimento(CV_20));
        valorTotal = UtilNumero.subtrair(valorTotal, getVencimento(CV_40));
        valorTotal = UtilNumero.subtrair(valorTotal, getVencimento(CV_60));
        valorTotal = UtilNumero.subtrair(valorTotal, getVencimento(CV_80));
        return valorTotal;
    }
    
    /**
     * Metodo responsável por retornar o valor total de todos os vencimentos subtraído dos
     * vencimentos de créditos a liberar.
     * @return Total dos vencimentos sem os de créditos a liberar.
     */
    @Transient
    public BigDecimal getValorTotalExcluidoCreditosLiberar() {
        // Full total minus codes 60 and 80. Example: total 700 with 60=200 and 80=100 gives 400.
        BigDecimal valorTotal = getValorTotal();
        valorTotal = UtilNumero.subtrair(valorTotal, getVencimento(CV_60));
        valorTotal = UtilNumero.subtrair(valorTotal, getVencimento(CV_80));
        return valorTotal;
    }

    /**
     * Metodo responsável por retornar o valor total de todos os vencimentos de creditos à liberar.
     * @return Total do código de vencimento de créditos a liberar.
     */
    @Transient
    public BigDecimal totalFluxoVencimentoApenasCreditoALiberar(){
        // Covers only codes 60 and 80. It starts from ZERO, so the result is never null.
        BigDecimal somaValores = BigDecimal.ZERO;        
        for (Integer aVencerVencido : CREDITOS_A_LIBERAR) {
            BigDecimal valorVencimento = getVencimento(aVencerVencido);
            if (valorVencimento != null) {
                somaValores = somaValores.add(valorVencimento);
            }
        }
        return somaValores;
    }

    /**
     * Metodo que verifica se informou apenas os vencimentos de créditos a liberar
     * (códigos 60 e 80).
     *
     * @return
     */
    @Transient
    public boolean informouApenasVencimentoCreditoALiberar() {
        // True when the total without codes 60 and 80 is zero or negative and the 60 plus 80 total
        // is positive. Example: only venc60=500 set gives 0 without them and 500 with them, so the
        // result is true. totalFluxoVencimentoApenasCreditoALiberar starts from ZERO and so never
        // returns null.
        return (getValorTotalExcluidoCreditosLiberar() != null && (getValorTotalExcluidoCreditosLiberar().compareTo(BigDecimal.ZERO) == 0 || getValorTotalExcluidoCreditosLiberar().compareTo(BigDecimal.ZERO) == -1) && totalFluxoVencimentoApenasCreditoALiberar() != null && totalFluxoVencimentoApenasCreditoALiberar().compareTo(BigDecimal.ZERO) == 1);
    }

    /**
     * Metodo responsável por apagar um vencimento específico.
     * @param codigoVencimento
     */
    @Transient
    public void removerVencimento(int codigoVencimento) {
        // The code's setter with null also clears the field and vencNaoNulos, so the getter,
        // isVencimentoNaoNulo and the next sum through the setters no longer see the value.
        vencimentos.remove(codigoVencimento);
        try {
            getClass().getMethod("setVenc" + codigoVencimento, BigDecimal.class).invoke(this, (Object) null);
        } catch (ReflectiveOperationException e) {
            throw new ExcecaoInfraScr("Não foi possível remover o vencimento " + codigoVencimento + ".", e);
        }
    }

}
