/*
 * Wraps a year-month code in yyyyMM form as an immutable, validated value. Every constructor leads
 * into the Integer one, which rejects a bad code before storing it. As a result, each instance
 * holds a six-digit code with a month from 1 to 12 and a year no later than 2100. Dates are
 * rebuilt on demand as the first day of that month, and month arithmetic goes through Joda-Time
 * and back into a new validated instance. Equality, hashing and ordering all use the raw integer,
 * which sorts chronologically because the year fills the leading digits.
 */
package br.gov.eldara.scr2.negocio.usertype;

import br.gov.eldara.scr2.util.DateUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

public class CodigoDataBase implements Serializable, Comparable<CodigoDataBase> {

    public static final String CLASS_NAME =
            "br.gov.eldara.scr2.negocio.usertype.CodigoDataBase";

    private static final long serialVersionUID = 6835389634288624274L;

    private static final int CEM = 100;

    private static final int ANO_MAXIMO = 2100;

    private final Integer dataBase;

    public CodigoDataBase() {
        // Takes its value from the current code that DateUtil reports, so it is validated like any
        // other.
        this(DateUtil.getCodigoDatabaseAtual().getCodigo());
    }

    public CodigoDataBase(final Integer dataBase) {
        // The null test runs before isValido, so the arithmetic in isValido never unboxes null on
        // this path.
        verificaData(dataBase);
        this.dataBase = dataBase;
    }

    public CodigoDataBase(final String dataBase) {
        this(Integer.valueOf(DateUtil.converterParaAAAAMM(dataBase)));
    }

    public CodigoDataBase(final Date dataBase) {
        this(Integer.valueOf(DateUtil.getStringFromDate(dataBase, "yyyyMM")));
    }

    public CodigoDataBase(final LocalDate dataBase) {
        this(Integer.valueOf(DateUtil.getStringFromDate(dataBase, "yyyyMM")));
    }

    private void verificaData(final Integer dataBase) {
        if (dataBase == null || !isValido(dataBase)) {
            final String template = "Data-base vazia ou com valor acima de %d. Valor: %s";
            final String mensagem = String.format(template, ANO_MAXIMO, dataBase);
            throw new IllegalArgumentException(mensagem);
        }
    }

    public Integer getCodigo() {
        return this.dataBase;
    }

    public Date getDate() {
        // Gives midnight at the start of the month's first day, as Joda's toDate builds it in the
        // default time zone.
        return this.getLocalDate().toDate();
    }

    public Date retornaDataBaseComUltimoDiaMes() {
        Calendar ultimoDiaDataBase = Calendar.getInstance();
        ultimoDiaDataBase.setTime(this.getDate());
        // Moving to the first day, adding one month and stepping back one day lands on the month's
        // last day whatever its length: for 202402 this gives 2024-03-01 and then 2024-02-29.
        ultimoDiaDataBase.set(Calendar.DAY_OF_MONTH, 1);
        ultimoDiaDataBase.add(Calendar.MONTH, 1);
        ultimoDiaDataBase.add(Calendar.DAY_OF_MONTH, -1);
        return ultimoDiaDataBase.getTime();
    }

    public LocalDate getLocalDate() {
        return new LocalDate(
                recuperarAno(dataBase),
                recuperarMes(dataBase),
                1);
    }

    protected static boolean isValido(final Integer dataBase) {
        final Integer ano = recuperarAno(dataBase);
        final Integer mes = recuperarMes(dataBase);
        // Year and month come from division and remainder by 100. So 202313 splits into 2023 and
        // 13 and fails on the month, 210101 fails on year 2101, and 99912 fails the six-digit
        // test.
        return hasSeisDigitos(dataBase) && ano <= ANO_MAXIMO && 1 <= mes && mes <= 12;
    }

    private static boolean hasSeisDigitos(Integer dataBase) {
        return 100000 <= dataBase && dataBase <= 999999;
    }

    private static Integer recuperarMes(final Integer dataBase) {
        return dataBase % CEM;
    }

    private static Integer recuperarAno(final Integer dataBase) {
        return dataBase / CEM;
    }

    @Override
    public String toString() {
        return Integer.toString(dataBase);
    }

    @Override
    public boolean equals(final Object dataBase) {
        // Anything that is not a CodigoDataBase, null included, is unequal, because instanceof is
        // false for null.
        if (dataBase instanceof CodigoDataBase) {
            return this.getCodigo().equals(((CodigoDataBase) dataBase)
                    .getCodigo());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.getCodigo().hashCode();
    }

    public CodigoDataBase getSomaMeses(final Integer quantidadeMeses) {
        return this.somaMesesCalendar(quantidadeMeses);
    }

    public CodigoDataBase getDataBaseAnterior() {
        // Joda carries the year across the boundary, so 202401 becomes 202312.
        return this.somaMesesCalendar(-1);
    }

    public CodigoDataBase getDataBasePosterior() {
        return this.somaMesesCalendar(1);
    }

    private CodigoDataBase somaMesesCalendar(final Integer quantidadeMeses) {
        LocalDate localDate = this.getLocalDate();
        LocalDate novoLocalDate = localDate.plusMonths(quantidadeMeses);
        // Rebuilds the code as year times 100 plus month, so 202312 plus one month gives 2024-01
        // and then 202401. The constructor revalidates it and throws if the sum moves past 2100.
        Integer novoCodigoDatabase =
                CEM * novoLocalDate.getYear() + novoLocalDate.getMonthOfYear();
        return new CodigoDataBase(novoCodigoDatabase);
    }

    @Override
    public int compareTo(final CodigoDataBase dataBase) {
        // Calls getCodigo on the argument, so comparing with null throws rather than returning a
        // value.
        return this.getCodigo().compareTo(dataBase.getCodigo());
    }
}
